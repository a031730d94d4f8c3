package brivanor.system.telephone;

import android.support.v4.view.ViewPager;

/**
 * The pages of CallerMainFragment need nothing done when they change.
 */
class ThemePageChangeListener implements ViewPager.OnPageChangeListener {
    final CallerMainFragment fragment;

    ThemePageChangeListener(CallerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
