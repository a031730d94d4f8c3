/*
 * Supplies pager views by index from the activity's pages list; each entry must be a BaseView, or
 * the cast throws ClassCastException.
 */
package brivanor.system.theme;

import android.view.View;

import brivanor.system.wallpaper.activity.BaseView;
import brivanor.system.wallpaper.viewpage.ViewPagerAdapter;

class PandaPageProvider implements ViewPagerAdapter.ViewPageProvider {

    final PandaLockScreenActivity activity;

    PandaPageProvider(PandaLockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getViewPage(int position) {


        return ((BaseView) activity.pages.get(position)).getView();
    }
}
