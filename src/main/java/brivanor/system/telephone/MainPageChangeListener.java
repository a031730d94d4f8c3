package brivanor.system.telephone;

import android.support.v4.view.ViewPager;

/**
 * The pages of RaltaRaMainFragment need nothing done when they change.
 */
class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final RaltaRaMainFragment fragment;

    MainPageChangeListener(RaltaRaMainFragment fragment) {
        this.fragment = fragment;
    }
}
