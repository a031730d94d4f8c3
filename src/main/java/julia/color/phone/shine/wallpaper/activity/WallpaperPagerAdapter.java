/*
 * Pager adapter that serves WallPaperMainFragment's fragments list as pages and titles each page
 * from a string resource named category_ plus the matching titles entry.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import brivanor.system.wallpaper.helper.ResourceUtil;

class WallpaperPagerAdapter extends FragmentPagerAdapter {
    final WallPaperMainFragment fragment;

    WallpaperPagerAdapter(WallPaperMainFragment owner, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.fragment = owner;
    }

    @Override
    public int getCount() {
        return fragment.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For a titles entry of "nature" the lookup name is category_nature; titles must be at
        // least as long as fragments.
        return ResourceUtil.getString("category_" + fragment.titles.get(position));
    }
}
