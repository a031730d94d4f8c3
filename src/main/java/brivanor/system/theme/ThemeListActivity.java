/*
 * Shows a pager of non-portrait themes over a blurred background, with a muted looping video
 * preview for video themes, a grid of up to nine themes and a download button that opens the
 * selected theme's preview screen. onCreate builds the views, reads the opened theme id, asks
 * ThemeManager to load the theme list and starts the ad. onEventAsync then picks the theme list
 * and hands the UI work to ThemeListReadyTask through TaskExecutor.runOnUiThread. showPagePreview
 * moves video playback to the current page's SurfaceView, and one shared surface callback attaches
 * the player to the surface and releases it through the mediaPlayer field.
 */
package brivanor.system.theme;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import brivanor.system.download.DownloadTask;
import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.thread.TaskExecutor;
import brivanor.system.wallpaper.ui.AbstractActivity;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.SystemUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ThemeListActivity extends AbstractActivity {

    /**
     * 用于判断当前界面是否存活
     */
    public static boolean sAlive;
    private CenterViewPager viewPager;
    private GridView gridView;
    LayoutInflater inflater;
    private ListAdapter gridAdapter;
    private String mThemeId;
    private TextView percentText;
    private TextView downloadText;
    private MediaPlayer mediaPlayer;
    private ImageView blurBackground;
    private SurfaceView videoView;
    private SurfaceHolder surfaceHolder;
    /**
     * This one instance is moved from holder to holder in playVideo, so only the current page's
     * surface drives the player.
     */
    private final SurfaceCallback surfaceCallback = new SurfaceCallback();
    private ProgressBar progressBar;
    /**
     * onEventAsync replaces this list instead of changing it; it holds only non-portrait themes,
     * in pager order.
     */
    private List<ThemeItem> themeObjects = new ArrayList<>();
    private ThemePagerAdapter pagerAdapter;
    private ScrollView scrollView;

    /**
     * Set by updateGridList to a subList view of themeObjects with at most nine items.
     */
    List<ThemeItem> gridThemes = new ArrayList<>();
    int tallItemHeight;
    int shortItemHeight;
    ValueAnimator strobeAnimator;

    private void initView() {
        // Three columns across the screen width less 12dp. If the width is 1080px and dp2Px(12) is
        // 36, short items are 1044 * 0.88 / 3 = 306px and tall items are 1044 * 1.34 / 3 = 466px.
        shortItemHeight = (int) ((SystemUtil.getScreenWidth() - SystemUtil.dp2Px(12)) * 0.88f / 3);
        tallItemHeight = (int) ((SystemUtil.getScreenWidth() - SystemUtil.dp2Px(12)) * 1.34f / 3);
        DeviceUtil.setStatusBarDark(getWindow(), null);

        percentText = findViewById(R.id.tv_percent);

        downloadText = findViewById(R.id.tv_download);
        downloadText.setOnClickListener(this);

        progressBar = findViewById(R.id.layout_progress);

        blurBackground = findViewById(R.id.background_blur);

        viewPager = findViewById(R.id.theme_viewpager);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOffscreenPageLimit(3);

        gridView = findViewById(R.id.gridview);

        inflater = getLayoutInflater();

        View titleLayout = findViewById(R.id.layout_title);
        // Top padding equal to the status bar height keeps the title below the status bar.
        titleLayout.setPadding(0, SystemUtil.getStatusBarHeight(getApplicationContext()), 0, 0);

        scrollView = findViewById(R.id.layout_scrollview);
        int titleHeight = SystemUtil.dp2Px(64);
        // View.setOnScrollChangeListener exists only from API 23, so older devices get no scroll
        // listener here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(
                    new ThemeListScrollListener(this, titleLayout, titleHeight));
        }
        findViewById(R.id.layout_return).setOnClickListener(
                new ThemeListExitListener(this));
    }

    /**
     * 加载广告
     */
    final void reloadAd() {
        AdBlock adBlock = new AdBlock(getWindow().getDecorView(), new AdLoadListener(this));
        ArrayList<AdRequest2> list = new ArrayList<>();

        // When enabled, the Facebook request goes first in the list and also switches the block to
        // banner mode; the AdMob request is always added after it.
        if (RemoteConfig.getFacebookEnabled("WALT", true)) {
            list.add(new AdRequest2("facebook", "WALT", "YOUR_FACEBOOK_PLACEMENT_ID"));
            adBlock.setBanner(true);
        }

        list.add(new AdRequest2("admob", "WALT", "ca-app-pub-0000000000000000/0000000000"));
        adBlock.setReadyRequestList(list);
        adBlock.startLoading();

        // AdRetryTask is scheduled after the remote value the_lt_ref_intv, which is 20000 when the
        // value is unset.
        final int tryTime = RemoteConfig.getServerConfig("the_lt_ref_intv", 20000);
        TaskExecutor.scheduleTaskOnUiThread(tryTime, new AdRetryTask(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        if (R.id.tv_download == viewId) {
            int current = viewPager.getCurrentItem();
            // If the current page is past the end of the list, the click falls back to the first
            // theme; with an empty list it does nothing.
            if (current >= themeObjects.size()) {
                if (!themeObjects.isEmpty()) {
                    openPreview(themeObjects.get(0));
                }
                return;
            }

            openPreview(themeObjects.get(current));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_list);
        registerEventBus();

        initView();

        // The id is stored before the list is loaded because onEventAsync looks up the opened
        // theme by it. Without the extra it stays null.
        if (getIntent().hasExtra("theme_id")) {
            mThemeId = getIntent().getStringExtra("theme_id");
        }
        ThemeManager.loadThemeObjectList();

        reloadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sAlive = false;
    }

    public void onEventAsync(ThemeListLoadedEvent event) {
        // A theme that is found selects its own topic list or category; when none is found, the
        // top category is shown.
        ThemeItem current = ThemeManager.getThemeObject(mThemeId);
        List<ThemeItem> currentThemes;
        if (current != null) {
            if (current.isTopic) {
                currentThemes = ThemeManager.getTopicList(current.category);
            } else {
                currentThemes = ThemeManager.getThemeCategory(current.category);
            }
        } else {
            currentThemes = ThemeManager.getThemeCategory("top");
        }

        // Each load builds a new list, so the pages are not added again and the grid's view of
        // the previous list stays valid.
        List<ThemeItem> themes = new ArrayList<>();
        if (currentThemes != null) {
            for (ThemeItem obj : currentThemes) {
                // Portrait themes are left out of this pager.
                if (!obj.portrait) {
                    themes.add(obj);
                }
            }
        }

        if (!themes.isEmpty() && current != null) {
            // Moves the opened theme to index 1, or 0 when it is the only theme, the page that
            // setupViewPager selects first.
            themes.remove(current);
            // For [A, B, C] opened at C, removal gives [A, B] and insertion gives [A, C, B]. A
            // theme that was filtered out as portrait is still inserted.
            themes.add(Math.min(1, themes.size()), current);
        }
        themeObjects = themes;

        // themeObjects is replaced before the UI task is posted, so the task sees the new list.
        TaskExecutor.runOnUiThread(new ThemeListReadyTask(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops while the screen is hidden; the player is not released here.
        DeviceUtil.safeStopMediaPlayer(mediaPlayer);
        sAlive = false;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        sAlive = true;
    }

    public void onEventMainThread(EmptyMarkerO finish) {
        finish();
    }

    final void setupViewPager() {
        // Each call builds a new adapter over the current themeObjects.
        pagerAdapter = new ThemePagerAdapter(this, themeObjects);
        viewPager.setAdapter(pagerAdapter);

        viewPager.enableCenterLockOfChilds();
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        if (!themeObjects.isEmpty()) {
            // Index 1 holds the opened theme, placed there in onEventAsync. A single theme sits at 0.
            int first = Math.min(1, themeObjects.size() - 1);
            showPagePreview(first);
            viewPager.setCurrentItem(first, true);
        }

        showStrobeGuide();
    }


    private void showStrobeGuide() {
        // The guide is shown only once: the flag is saved before the guide appears, so leaving
        // early still counts as seen.
        final boolean guided = PrefsStore.getBoolean("strobe_guide", false);
        if (guided) {
            return;
        }

        PrefsStore.setBoolean("strobe_guide", true);
        LinearLayout layoutStrobe = findViewById(R.id.layout_stobe);
        layoutStrobe.setVisibility(View.VISIBLE);

        View fingerUp = findViewById(R.id.finger_up);
        View arrowLeft = findViewById(R.id.arrow_left);
        View arrowRight = findViewById(R.id.arrow_right);

        // One 1500ms cycle moves from 0 to 1, back to 0, to -1 and back to 0 at a constant rate,
        // and it repeats until stopped.
        strobeAnimator = ValueAnimator.ofFloat(0f, 1f, 0f, -1f, 0f);
        strobeAnimator.setDuration(1500);
        strobeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        strobeAnimator.setInterpolator(new LinearInterpolator());
        strobeAnimator.addUpdateListener(new ThemeListScrollAnimator(this, fingerUp, arrowLeft,
                arrowRight));
        strobeAnimator.start();

        layoutStrobe.setOnClickListener(new ThemeListDismissListener(this, layoutStrobe));
    }

    void showPagePreview(int pos) {
        // pos must be a valid index into themeObjects.
        ThemeItem current = themeObjects.get(pos);
        ThemeImageLoader.setBackgroundBlur(current, this, blurBackground);

        // subtype 2: video theme
        if (current.subtype == 2) {
            View view = pagerAdapter.getPagerView(current.themeId);
            // If the page view does not exist yet, the method returns before the current player is
            // stopped, and videoView keeps its old value.
            if (view == null) {
                return;
            }

            DeviceUtil.safeStopMediaPlayer(mediaPlayer);

            videoView = view.findViewById(R.id.preview_video_view);
            // The tag records which page this surface belongs to.
            videoView.setTag(pos);

            ImageView thumbnail = view.findViewById(R.id.theme_image);
            // A video that is not yet downloaded shows its thumbnail in place of the video view.
            if (!ThemeManager.isThemeDownload(current, this)) {
                thumbnail.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
            } else {
                playVideo(current);
            }
        } else {
            // Clearing videoView makes any later playVideo call do nothing while a non-video page
            // is shown.
            videoView = null;
        }
    }

    final void openPreview(ThemeItem current) {
        Intent intent;
        // subtype 3: GDX theme
        if (current.subtype == 3) {
            intent = new Intent(this, GDXPreviewActivity.class);
        } else {
            intent = new Intent(this, WallpaperPreviewActivity.class);
        }
        intent.putExtra("theme_id", current.themeId);
        startActivity(intent);
    }

    private void playVideo(ThemeItem item) {
        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);

            // The previous player is released before a new one is created, so at most one player
            // exists at a time.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = new MediaPlayer();
            // Only remote themes get a data source, read from their video file; for other themes
            // the new player is left without one.
            if (item.isRemote) {
                Uri uri = Uri.fromFile(ThemeFileHelper.getThemeVideo(item, getApplicationContext()));

                try {
                    mediaPlayer.setDataSource(uri.getPath());

                    // Removing the shared callback from the old page's holder stops that surface's
                    // events from acting on the new player.
                    if (surfaceHolder != null) {
                        surfaceHolder.removeCallback(surfaceCallback);
                    }
                    surfaceHolder = videoView.getHolder();
                    videoView.getHolder().setFormat(PixelFormat.TRANSPARENT);
                    videoView.setBackgroundColor(Color.parseColor("#00000000"));

                    surfaceHolder.addCallback(surfaceCallback);
                    // If the surface already exists, the player is attached now; otherwise
                    // surfaceCreated attaches it later.
                    if (surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                        mediaPlayer.setDisplay(surfaceHolder);
                    }

                    // The preview is muted and loops.
                    mediaPlayer.setVolume(0, 0);
                    mediaPlayer.setLooping(true);

                    mediaPlayer.setOnCompletionListener(new ThemeListLoopListener(this));

                    mediaPlayer.setOnPreparedListener(new VideoPreparedHandler(this));
                    // prepare runs synchronously. On an unreadable file it throws IOException,
                    // which is printed, and the player stays unprepared.
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    final void updateGridList() {
        try {
            // Takes at most the first nine themes: with 20 themes that is indexes 0 to 8, with 4
            // themes all four. Math.min keeps the end index within the list.
            gridThemes = themeObjects.subList(0, Math.min(themeObjects.size(), 9));
        } catch (Exception e) {
            gridThemes = new ArrayList<>();
        }

        gridAdapter = new ThemeGridAdapter(this);
        gridView.setAdapter(gridAdapter);
    }

    public void onEventMainThread(DownloadTask event) {

    }

    /**
     * The callback always acts on the mediaPlayer field, so it follows whichever player playVideo
     * created last.
     */
    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            try {
                mediaPlayer.setDisplay(surfaceHolder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            try {
                // The player is detached, stopped and released in that order. Any exception is
                // ignored, including the IllegalStateException that stop throws on a player that
                // was already released.
                mediaPlayer.setDisplay(null);
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
            }
        }
    }
}
