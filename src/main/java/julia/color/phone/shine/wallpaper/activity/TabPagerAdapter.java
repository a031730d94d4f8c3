/*
 * Pager adapter backed by two parallel lists. The page count comes from the fragment list, and
 * each position indexes both a fragment and its title.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    /**
     * Must have at least as many entries as there are fragments, or getPageTitle throws for the
     * extra positions.
     */
    private final List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments,List<String> ts) {
        super(fm);
        this.fragments = fragments;
        this.titles = ts;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
