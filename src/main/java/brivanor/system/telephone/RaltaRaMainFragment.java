/*
 * Hosts a tabbed ViewPager with two pages: a CallThemeFragment for "raltara" and a
 * WallpaperCategoryFragment for "top". onFragmentCreated runs setupViews, which builds both child
 * fragments, wires them to a RaltaRaPagerAdapter on the child fragment manager and links the
 * TabLayout to the pager. callerMain is read in setupViews and onFragmentResume, so
 * isCallerMainActivity has to be called before the fragment is created to take effect. When it is
 * set, the title bar is tinted, a back arrow is shown and the status bar styling on resume is
 * skipped.
 */
package brivanor.system.telephone;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import quaberel.system.telephone.R;

import brivanor.system.theme.WallpaperCategoryFragment;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.ResourceUtil;
import brivanor.system.wallpaper.viewpage.AbstractFragment;

import java.util.ArrayList;
import java.util.List;

public class RaltaRaMainFragment extends AbstractFragment {
    List<Fragment> fragments;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Set only by isCallerMainActivity; nothing here clears it.
     */
    private boolean callerMain;

    @Override
    public int getContentViewId() {
        return R.layout.activity_caller_screen_main;
    }

    @Override
    protected void onFragmentCreated() {
        setupViews();
    }

    public void isCallerMainActivity() {
        callerMain = true;
    }

    private void setupViews() {
        tabLayout = (TabLayout) findLocalViewById(R.id.tab_layout);
        tabLayout.setVisibility(View.VISIBLE);

        fragments = new ArrayList<>();

        CallThemeFragment fragment1 = new CallThemeFragment();
        fragment1.bind(getActivity());
        // The category is set before the pager creates the child view, because
        // CallThemeFragment.render reads it.
        fragment1.setCategory("raltara");
        fragments.add(fragment1);

        WallpaperCategoryFragment fragment = new WallpaperCategoryFragment();
        fragment.bind(getActivity());
        fragment.setCategory("top");
        fragments.add(fragment);

        // The child fragment manager scopes the page fragments to this fragment's lifecycle.
        RaltaRaPagerAdapter adapter = new RaltaRaPagerAdapter(this, getChildFragmentManager());
        viewPager = (ViewPager) findLocalViewById(R.id.wallpaper_view_pager);
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both page fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // Called after setupWithViewPager so the tabs take their titles from the same adapter.
        tabLayout.setTabsFromPagerAdapter(adapter);
        bindClickEventListener(R.id.layout_permission);

        if (callerMain) {
            findLocalViewById(R.id.layout_fragment_title).setBackgroundColor(ResourceUtil.getColor(R.color.backgorund_third_level_color));
            findLocalViewById(R.id.layout_back_arrow).setVisibility(View.VISIBLE);
            // The back arrow exists only in the caller-main mode; its click goes to
            // BackToMainClickListener with this fragment.
            findLocalViewById(R.id.layout_back_arrow).setOnClickListener(new BackToMainClickListener(this));
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();

        if (!callerMain) {
            // Status bar styling is applied on every resume, and only outside the caller-main
            // mode.
            DeviceUtil.setStatusBar(getActivity().getWindow(), findLocalViewById(R.id.status_bar));
        }
    }

}
