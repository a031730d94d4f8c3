/*
 * Builds a tabbed pager of wallpaper categories, with one WallpaperCategoryFragment per name in
 * ThemeItem.CATEGORY_NAMES, each bound to the host activity and given its category. Facebook
 * receivers also get a "beauty" category. onFragmentCreated runs this setup and wires the intro
 * area to a PermissionDialog, and each resume reapplies the status-bar styling.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import brivanor.system.theme.ThemeItem;
import brivanor.system.theme.WallpaperCategoryFragment;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.viewpage.AbstractFragment;

import julia.color.phone.shine.wallpaper.R;

import java.util.ArrayList;
import java.util.List;

public class WallPaperMainFragment extends AbstractFragment
{
    /**
     * Kept in step with fragments: titles.get(i) names the page fragments.get(i).
     */
    List<String> titles;
    List<Fragment> fragments;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private void setupTabs() {
        this.tabLayout = (TabLayout)this.findLocalViewById(R.id.tab_layout);
        (this.titles = new ArrayList<String>()).addAll(ThemeItem.CATEGORY_NAMES);
        this.fragments = new ArrayList<Fragment>();
        for (final String s : this.titles) {
            this.tabLayout.addTab(this.tabLayout.newTab().setText(s));

            final WallpaperCategoryFragment wallpaperCategoryFragment = new WallpaperCategoryFragment();
            wallpaperCategoryFragment.bind(this.getActivity());
            wallpaperCategoryFragment.setCategory(s);
            this.fragments.add(wallpaperCategoryFragment);
        }
        // "beauty" goes in at index 6 of both lists, which needs at least six categories before
        // it, while its tab is appended last. setupWithViewPager then rebuilds the tabs from the
        // adapter, so the tabs added here are replaced and the adapter supplies the visible
        // labels.
        if (PrefsStore.isFacebookReceiver()) {
            this.tabLayout.addTab(this.tabLayout.newTab().setText("beauty"));
            final WallpaperCategoryFragment wallpaperCategoryFragment2 = new WallpaperCategoryFragment();
            wallpaperCategoryFragment2.bind(this.getActivity());
            wallpaperCategoryFragment2.setCategory("beauty");
            this.fragments.add(6, wallpaperCategoryFragment2);
            this.titles.add(6, "beauty");
        }
        final WallpaperPagerAdapter wallpaperPagerAdapter = new WallpaperPagerAdapter(this, this.getChildFragmentManager());
        (this.viewPager = (ViewPager)this.findLocalViewById(R.id.pager)).setAdapter(wallpaperPagerAdapter);
        // A limit equal to the page count keeps every category page alive; with seven pages, each
        // side can hold all of them, so none is torn down while swiping.
        this.viewPager.setOffscreenPageLimit(this.titles.size());
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.setTabsFromPagerAdapter(wallpaperPagerAdapter);
    }

    public int getContentViewId() {
        return R.layout.fragment_wallpaper_main;
    }

    public void onClick(final View view) {
        super.onClick(view);
        // Only the intro area opens the dialog; all other clicks go only to the superclass.
        if (view.getId() == R.id.lytIntro) {
            final PermissionDialog permissionDialog = new PermissionDialog(this.getActivity());
            permissionDialog.setCanceledOnTouchOutside(false);
            permissionDialog.setDialogCallback(new PermissionIntroListener(this));
            permissionDialog.show();
        }
    }

    protected void onFragmentCreated() {
        this.setupTabs();
        // Routes clicks on lytIntro to onClick.
        this.bindClickEventListener(R.id.lytIntro);
    }

    public void onFragmentPause() {
        super.onFragmentPause();
    }

    public void onFragmentResume() {
        super.onFragmentResume();
        // Status-bar styling is reapplied against this fragment's parent_layout on every resume.
        DeviceUtil.setStatusBar(this.getActivity().getWindow(), this.findLocalViewById(R.id.parent_layout));
    }
}
