package julia.color.phone.shine.wallpaper.activity;

import android.support.v4.view.ViewPager;

/**
 * Selects the tab of the page that the main screen's pager settles on.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ThemeMainActivity activity;

    PageChangeListener(ThemeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.switchTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
