/*
 * Shows caller-screen themes in a centred pager and opens a preview of the chosen theme. Setup
 * wires the buttons, configures the pager and asks ThemeManager to load themes. The themes then
 * arrive through the async EmptyMarker event, which fills the shared themes list off the main
 * thread and posts CallerMainUpdater to the UI thread. setupViewPager binds that list to the
 * pager, and the set button reads the pager's current item to choose the theme to preview.
 */
package brivanor.system.telephone;

import android.content.Intent;
import android.view.View;

import quaberel.system.telephone.R;

import brivanor.system.theme.CenterViewPager;
import brivanor.system.theme.EmptyMarker;
import brivanor.system.theme.ThemeItem;
import brivanor.system.theme.ThemeManager;
import brivanor.system.wallpaper.thread.TaskExecutor;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.viewpage.AbstractFragment;

import java.util.ArrayList;
import java.util.List;

public class CallerMainFragment extends AbstractFragment {
    private ThemePagerAdapter pagerAdapter;
    private CenterViewPager themeViewPager;

    private View setCallerButton;

    /**
     * Shared state: the async event handler appends to it, and the pager adapter and click handler
     * read from it.
     */
    private List<ThemeItem> themes = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_caller_main_fragment;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.btn_set_caller_screen){
            int index = themeViewPager.getCurrentItem();
            // An out-of-range page falls back to the first theme. For example, with 3 themes and
            // current item 3, themes.get(0) is previewed. With no themes, nothing opens.
            if (index >= themes.size()){
                if (!themes.isEmpty()){
                    openPreview(themes.get(0));
                }
            } else {
                openPreview(themes.get(index));
            }
        }else if(v.getId() == R.id.layout_switch){
            Class<?> cls = DeviceUtil.getActivityClazz("CALSCRN");
            Intent locker = new Intent(getContext(), cls);
            startActivity(locker);
        }
    }

    /**
     * Runs off the main thread. It keeps only non-portrait "raltara" themes and appends them to
     * themes without clearing it. It then posts CallerMainUpdater to the UI thread.
     */
    public void onEventAsync(EmptyMarker marker) {
        List<ThemeItem> sortedTheme = ThemeManager.getThemeCategory("raltara");
        if (sortedTheme != null) {
            for (ThemeItem theme : sortedTheme){
                if(!theme.portrait) {
                    themes.add(theme);
                }
            }
        }
        TaskExecutor.runOnUiThread(new CallerMainUpdater(this));
    }

    @Override
    protected void onFragmentCreated() {
        registerEventBus();
        setCallerButton = findLocalViewById(R.id.btn_set_caller_screen);
        setCallerButton.setOnClickListener(this);
        findLocalViewById(R.id.layout_switch).setOnClickListener(this);

        themeViewPager = findViewById(R.id.theme_viewpager);
        themeViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Keeps three pages on each side of the current one alive, so neighbouring theme previews
        // stay built while swiping.
        themeViewPager.setOffscreenPageLimit(3);

        // Starts the theme load, and the themes arrive later through onEventAsync.
        // registerEventBus runs first, at the top of this method.
        ThemeManager.loadThemeObjectList();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        DeviceUtil.setStatusBar(getActivity().getWindow(), findLocalViewById(R.id.status_bar));
    }

    final void setupViewPager() {
        pagerAdapter = new ThemePagerAdapter(getActivity(), themes);
        themeViewPager.setAdapter(pagerAdapter);
        themeViewPager.enableCenterLockOfChilds();
        themeViewPager.setOnPageChangeListener(new ThemePageChangeListener(this) );
        // On a non-empty list the pager scrolls smoothly to index 1, the second theme, rather than
        // the first.
        if (!themes.isEmpty()) {
            themeViewPager.setCurrentItem(1, true);
        }
    }

    private void openPreview(ThemeItem item){
        Intent intent = new Intent(getActivity(), CallerPreviewActivity.class);
        // Forwards first_launch as true whenever the host activity's intent carries that key,
        // whatever value it holds.
        if (getActivity().getIntent().hasExtra("first_launch")){
            intent.putExtra("first_launch", true );
        }
        intent.putExtra("theme_id", item.themeId);
        startActivity(intent);
    }

}
