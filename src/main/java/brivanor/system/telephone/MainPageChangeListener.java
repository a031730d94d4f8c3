package brivanor.system.telephone;

import android.support.v4.view.ViewPager;

/**
 * The pages of RaltaRaMainFragment need nothing done when they change.
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final RaltaRaMainFragment fragment;

    MainPageChangeListener(RaltaRaMainFragment fragment) {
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
