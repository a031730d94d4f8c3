package brivanor.system.telephone;

import android.support.v4.view.ViewPager;

/**
 * The pages of CallerMainFragment need nothing done when they change.
 */
class ThemePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final CallerMainFragment fragment;

    ThemePageChangeListener(CallerMainFragment fragment) {
        this.fragment = fragment;
    }
}
