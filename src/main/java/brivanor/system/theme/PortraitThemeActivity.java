/*
 * Shows one theme's snapshot with a download button, and below it a grid of up to nine themes from
 * the same category. onCreate reads theme_id from the intent, builds the views, starts ad loading
 * and asks ThemeManager to load the theme list. A ThemeListLoadedEvent is then handled off the
 * main thread, where the category is copied into themeList before PortraitRunnable is posted to
 * the UI thread. populateGrid cuts visibleThemes from themeList and sets a fresh adapter. sAlive
 * tracks whether the screen is in the foreground.
 */
package brivanor.system.theme;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import brivanor.system.download.DownloadBase;
import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.thread.TaskExecutor;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.ui.AbstractActivity;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class PortraitThemeActivity extends AbstractActivity {

    /**
     * True from onPostResume until onPause or onDestroy; being static, it is shared by every
     * instance of this activity.
     */
    public static boolean sAlive = false;

    /**
     * Stays null when the intent has no theme_id extra; every theme lookup in this class goes
     * through it.
     */
    private String mThemeId;

    // Snapshot
    private TextView downloadButton;
    private ImageView snapshotImage;

    // GridView
    private GridView themeGrid;
    private ListAdapter gridAdapter;
    private ScrollView scrollView;
    LayoutInflater inflater;

    private List<ThemeItem> themeList = new ArrayList<>();
    /**
     * After populateGrid this is a view backed by themeList, holding at most its first nine items,
     * not a copy.
     */
    List<ThemeItem> visibleThemes = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("theme_id")) {
            mThemeId = getIntent().getStringExtra("theme_id");
        }
        setContentView(R.layout.activity_portrait_theme);

        // Registration comes before loadThemeObjectList is called, so this activity is already
        // subscribed when loading starts.
        registerEventBus();
        initView();
        reloadAd();
        ThemeManager.loadThemeObjectList();
    }


    private void initView() {
        DeviceUtil.setStatusBarDark(getWindow(), null);
        downloadButton = findViewById(R.id.tv_download);
        snapshotImage = findViewById(R.id.theme_snapshot_image);
        downloadButton.setOnClickListener(this);

        themeGrid = findViewById(R.id.gridview);
        inflater = getLayoutInflater();
        final View title = findViewById(R.id.layout_title);
        title.setPadding(0, SystemUtil.getStatusBarHeight(getApplicationContext()), 0, 0);
        scrollView = findViewById(R.id.layout_scrollview);
        // 64dp in pixels, handed with the title bar to PortraitScrollListener.
        final int threshold = SystemUtil.dp2Px(64);
        // View.setOnScrollChangeListener exists only from API 23, so older devices get no scroll
        // listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new PortraitScrollListener(this, title, threshold));
        }
        //handles the return button
        final View returnButton = findViewById(R.id.layout_return);
        returnButton.setOnClickListener(new PortraitClickListener(this));

        // Snapshot width is the screen width less 12dp and its height 88% of that; on a 1080px
        // screen at density 3, width is 1080 - 36 = 1044 and height is (int) 918.72 = 918.
        final int width = SystemUtil.getScreenWidth() - SystemUtil.dp2Px(12);
        final int height = (int) (width * 0.88f);
        snapshotImage.getLayoutParams().height = height;
        final ThemeItem themeItem = ThemeManager.getThemeObject(mThemeId);
        ThemeImageLoader.setRemoteImageView(snapshotImage, themeItem, this);

    }


    /**
     * Builds the ad request list, a Facebook banner request first when remote config enables it
     * and then an AdMob request that is always added. It then starts loading and schedules
     * AdReloadTask on the UI thread after the delay read from the_lt_ref_intv, with 20000 as the
     * default.
     */
    final void reloadAd() {
        AdBlock adBlock = new AdBlock(getWindow().getDecorView(), new ThemeAdListener(this));
        ArrayList<AdRequest2> list = new ArrayList<>();
        if (RemoteConfig.getFacebookEnabled("WALT", true)) {
            AdRequest2 fb = new AdRequest2("facebook", "WALT", "FACEBOOK_PLACEMENT_ID_WALT");
            list.add(fb);
            adBlock.setBanner(true);
        }
        AdRequest2 ad = new AdRequest2("admob",
                "WALT",
                "ADMOB_AD_UNIT_ID");
        list.add(ad);


        adBlock.setReadyRequestList(list);
        adBlock.startLoading();

        TaskExecutor.scheduleTaskOnUiThread(RemoteConfig.getServerConfig("the_lt_ref_intv", 20000), new AdReloadTask(this));
    }










    final void populateGrid() {
        try {
            // Takes at most the first nine themes: with 4 themes this is subList(0, 4), with 15 it
            // is subList(0, 9), and an empty list gives an empty view.
            visibleThemes = themeList.subList(0, Math.min(themeList.size(), 9));
        } catch (Exception x) {
            visibleThemes = new ArrayList<>();
        }
        // A new adapter is set on each call, so the grid is rebuilt for the current visibleThemes.
        gridAdapter = new ThemeListAdapter(this);
        themeGrid.setAdapter(gridAdapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sAlive = false;

    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
        sAlive = true;

    }


    @Override
    public void onClick(View v) {
        if (R.id.tv_download == v.getId()) {
            openPreview(ThemeManager.getThemeObject(mThemeId));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DeviceUtil.backToMainAtivity(this);
    }

    final void openPreview(ThemeItem item) {
        if (item == null) {
            return;
        }
        Intent intent;
        // Subtype 3 themes open GDXPreviewActivity and every other subtype opens
        // WallpaperPreviewActivity; both get the theme id as theme_id.
        if (item.subtype != 3) {
            intent = new Intent(this, WallpaperPreviewActivity.class);
        } else {
            intent = new Intent(this, GDXPreviewActivity.class);
        }
        intent.putExtra("theme_id", item.themeId);

        startActivity(intent);
    }


    /**
     * Runs off the main thread. Loads the current theme's category, or "top" when the theme is
     * unknown. UI work goes back through PortraitRunnable.
     */
    public void onEventAsync(ThemeListLoadedEvent marker) {
        ThemeItem item = ThemeManager.getThemeObject(mThemeId);
        List<ThemeItem> temp = item != null ?
                ThemeManager.getThemeCategory(item.category) :
                ThemeManager.getThemeCategory("top");
        // Each load builds a new list, so the themes are not added again and the grid's view of
        // the previous list stays valid.
        List<ThemeItem> themes = new ArrayList<>();
        // A null category result leaves themeList empty.
        if (temp != null) {
            themes.addAll(temp);
        }
        themeList = themes;
        TaskExecutor.runOnUiThread(new PortraitRunnable(this));
    }


    /**
     * Any EmptyMarkerO event closes this screen.
     */
    public void onEventMainThread(EmptyMarkerO marker) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with registration in onCreate, so no more events reach this
        // activity once it is destroyed.
        unregisterEventBus();
        sAlive = false;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(DownloadBase download) {


    }
}
