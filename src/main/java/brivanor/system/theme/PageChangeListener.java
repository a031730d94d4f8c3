package brivanor.system.theme;

import android.support.v4.view.ViewPager;

/**
 * Shows the preview of the page that the theme pager settles on.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ThemeListActivity activity;

    PageChangeListener(ThemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.showPagePreview(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
