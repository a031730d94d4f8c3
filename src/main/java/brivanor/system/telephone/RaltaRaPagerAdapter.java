/*
 * Pager adapter backed by the host fragment's fragments list, which supplies both the pages and
 * the page count. Page 0 is titled with the caller-screen string, and every other position with
 * the top-category string.
 */
package brivanor.system.telephone;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import quaberel.system.telephone.R;

import brivanor.system.wallpaper.helper.ResourceUtil;

class RaltaRaPagerAdapter extends FragmentPagerAdapter {
    final RaltaRaMainFragment fragment;

    RaltaRaPagerAdapter(final RaltaRaMainFragment fragment, final FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // The list is read on each call, so it must be filled before the pager asks for pages. A
        // position past its size throws.
        return (Fragment)this.fragment.fragments.get(position);
    }

    public int getCount() {
        return fragment.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return ResourceUtil.getString(R.string.caller_screen);
        } else {
            return ResourceUtil.getString(R.string.category_top);
        }
    }
}
