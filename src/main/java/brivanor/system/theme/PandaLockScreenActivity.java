/*
 * Full-screen lock screen that shows the user's chosen theme behind a two-page ViewPager: page 0
 * is an empty page and page 1 holds the lock screen content. onCreate inflates the layout,
 * disables the keyguard and registers with EventBus; onPostResume forces page 1 and calls
 * applyTheme, which reads the stored theme id and shows the system wallpaper, a remote image, a
 * muted looping video or a libGDX scene. showPage records the previous and current page and tells
 * each BaseView it became hidden or visible. finish and onDestroy both run releasePlayers, which
 * stops the video, destroys the GDX host, removes the root view and unregisters from EventBus.
 */
package brivanor.system.theme;

import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.backends.android.GDXActivity;

import brivanor.system.wallpaper.activity.BaseView;
import brivanor.system.wallpaper.activity.DefaultBaseView;
import brivanor.system.wallpaper.broadcast.event.ContextMenuOptions;
import brivanor.system.wallpaper.broadcast.event.LockScreenCloseEvent;
import brivanor.system.wallpaper.broadcast.event.StopPlaybackEvent;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.debug.DebugConfig;
import brivanor.system.wallpaper.event.FinishLockScreenEvent;
import brivanor.system.wallpaper.event.PermissionResultEvent;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.FlurryLogger;
import brivanor.system.wallpaper.helper.SystemUtil;
import brivanor.system.wallpaper.thread.TaskExecutor;
import brivanor.system.wallpaper.viewpage.ViewPagerAdapter;

import java.io.File;
import java.util.ArrayList;

public class PandaLockScreenActivity extends GDXActivity {
    /**
     * Public so other code can tell whether the lock screen is up; it is set true in onCreate and
     * onPostResume and cleared by finish and releasePlayers.
     */
    public static boolean sAlive = false;
    public static boolean sViewable = false;


    ArrayList<BaseView> pages;
    /**
     * Index into pages of the page currently shown; as an int field it starts at 0, and showPage
     * handles -1 as "no page yet".
     */
    int currentPage;
    private int previousPage;
    private ViewPagerAdapter pagerAdapter;

    ImageView blurView;

    private ImageView background;
    private RelativeLayout surfaceContainer;
    private SurfaceView surfaceView;
    private ViewGroup rootLayout;

    private ViewPager viewPager;

    private SurfaceHolder surfaceHolder;
    private ThemeItem theme;

    WallpaperController gdxHost;
    MediaPlayer mediaPlayer;

    private void initView() {
        surfaceView = findViewById(R.id.lock_screen_surface_view);
        surfaceContainer = findViewById(R.id.surface_container);
        background = findViewById(R.id.imageview);
        blurView = findViewById(R.id.blur_imageview);
        viewPager = findViewById(R.id.viewpager);
        initViewPager();
    }


    /**
     * Looks views up under rootLayout rather than the window, so it works only after onCreate has
     * set rootLayout; onCreate itself uses super.findViewById to find that root.
     */
    @Override
    public <T extends View> T findViewById(int id) {
        return (T) rootLayout.findViewById(id);
    }

    @Override
    public void finish() {
        // Frees the video player, GDX host, root view and EventBus registration before the
        // activity finishes, so finish doubles as the full teardown.
        releasePlayers();
        super.finish();
        sAlive = false;
    }


    /**
     * Makes the layout_gdx container visible as a side effect and returns it as the host for the
     * libGDX view; it goes through the overridden findViewById and so needs rootLayout.
     */
    @Override
    public ViewGroup getGDXLayout() {
        findViewById(R.id.layout_gdx).setVisibility(View.VISIBLE);
        return (RelativeLayout) findViewById(R.id.layout_gdx);
    }

    /**
     * Cube-root easing: t = 0.125 gives 0.5 and t = 1 gives 1, so output rises fast near 0 and
     * flattens toward 1.
     */
    public float getInterpolation(float t) {
        return (float) Math.pow(t, 0.3333333333f);
    }


    /**
     * Builds the two pages in fixed order, empty page at index 0 and lock screen page at index 1;
     * onPostResume and showPage rely on these indices.
     */
    protected void initViewPager() {
        pages = new ArrayList<>();
        BaseView defaultBaseView = new DefaultBaseView(this, brivanor.system.wallpaper.R.layout.layout_empty_page, false);
        pages.add(defaultBaseView);
        BaseView lockScreenActivity = new LockScreenActivity(this, R.layout.layout_wallpaper_lock_screen_page, false);
        pages.add(lockScreenActivity);
        pagerAdapter = new ViewPagerAdapter(pages.size(), new PandaPageProvider(this));
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PandaPageChangeListener(this));
        // Opens on page 1, leaving the empty page 0 before it to swipe to.
        viewPager.setCurrentItem(1, true);
        // A limit of pages.size(), here 2, keeps every page's view alive instead of letting the
        // pager destroy it.
        viewPager.setOffscreenPageLimit(pages.size());

    }

    /**
     * Back never calls super, so it does not close the lock screen; it only reports focus as
     * gained to DeviceUtil.
     */
    @Override
    public void onBackPressed() {
        DeviceUtil.onWindowFocusChanged(this,true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sAlive = true;
        // During a call the lock screen finishes at once and setup is skipped; Android then skips
        // onResume and goes to onDestroy, so the unset views are not used.
        if(DeviceUtil.isCalling()){
            finish();
            return;
        }
        // The keyguard is disabled before the content is shown so this activity stands in its
        // place.
        disableKeyguard2();
        try {
            setContentView(R.layout.layout_wallpaper_lock_screen);
            rootLayout = super.findViewById(R.id.layout_root);
            sViewable = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();

        {
            // Checks first because EventBus rejects registering the same subscriber twice.
            if (!de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
                de.greenrobot.event.EventBus.getDefault().register(this);
            }
        }
        sAlive = true;

        // Transparent status and navigation bars need API 21; older devices skip these calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }


    }

    @Override
    protected void onDestroy() {
        releasePlayers();
        super.onDestroy();
    }

    /**
     * onEventAsync handlers run on an EventBus background thread, so the teardown is posted to the
     * UI thread with zero delay through PandaDestroyTask.
     */
    public void onEventAsync(final LockScreenCloseEvent event) {

        TaskExecutor.scheduleTaskOnUiThread(0, new PandaDestroyTask(this));

    }

    /**
     * Delivered on the main thread, so finish can be called directly.
     */
    public void onEventMainThread(final FinishLockScreenEvent event) {

        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (theme != null) {
            theme.isVideo();
        }

    }

    /**
     * Each time the activity comes back it snaps to page 1, hides the blur overlay if the pager
     * had moved, then reapplies the theme; applyTheme keeps an existing GDX host, but a video
     * theme builds a new player every time.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        sAlive = true;
        if (viewPager.getCurrentItem() != 1) {
            viewPager.setCurrentItem(1, true);
            if (blurView != null) {
                blurView.setAlpha(0.0f);
            }
        }
        applyTheme();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1674 is forwarded as a PermissionResultEvent; other codes get only the
        // default handling.
        if (requestCode == 1674) {
            de.greenrobot.event.EventBus.getDefault().post(new PermissionResultEvent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the page at currentPage is resumed, and only while the screen is on.
        if (SystemUtil.isScreenOn()) {
            pages.get(currentPage).pageOnResume();
        }


    }

    private void applyTheme() {
        String themeId = PrefsStore.getString("real_theme_id", "");
        // With no stored theme id, a server flag picks between a default GDX scene (initialGDX
        // with a null path) and the system wallpaper.
        if (TextUtils.isEmpty(themeId)) {
            if (RemoteConfig.getServerConfig("deafu_ltyp_gdx", false)) {
                // An existing host is kept, so repeated resumes do not start a second scene.
                if (gdxHost != null) {
                    return;
                }
                gdxHost = new WallpaperController(this);
                gdxHost.initialGDX(null);
                this.initialize(gdxHost.gdx);
            } else {
                showStaticWallpaper(background);
            }
            return;
        }
        // The system wallpaper goes up first as a backdrop for every subtype and is all that shows
        // when the id maps to no theme.
        this.theme =ThemeManager.getThemeObject(themeId);
        showStaticWallpaper(background);
        if (this.theme ==null) {
            return;
        }
        // Subtype 2 plays a video, 1 loads a remote image into background, 3 starts a GDX scene
        // from the 3D root plus the id (root "/x/3d" and id "abc" give "/x/3d/abc"); other
        // subtypes keep the static wallpaper.
        switch (this.theme .subtype) {
            case 2: {
                this.playVideoTheme(this.theme );
                break;
            }

            case 1: {
                background.setVisibility(View.VISIBLE);
                ThemeImageLoader.setRemoteImageView(background, this.theme , this);
                break;
            }

            case 3: {
                if (gdxHost != null) {
                    break;
                }
                gdxHost = new WallpaperController(this);
                String localPath = ThemeManager.getTheme3DRoot(this);
                localPath = localPath + "/" + themeId;
                gdxHost.initialGDX(localPath);
                this.initialize(gdxHost.gdx);
                break;
            }
        }


    }

    /**
     * Finishes first, which releases players and unregisters this activity, then posts
     * LockScreenCloseEvent for the remaining subscribers.
     */
    final void closeLockScreen() {

        this.finish();
        SurfaceView sv = surfaceView;
        de.greenrobot.event.EventBus.getDefault().post(new LockScreenCloseEvent());

    }

    /**
     * Moves the pager, then tells the old page it is hidden before the new page is shown; showPage
     * sets previousPage and currentPage before calling this.
     */
    private void updatePageSelection() {

        viewPager.setCurrentItem(currentPage);
        pages.get(previousPage).becomeInVisiblePub();
        pages.get(currentPage).becomeVisiblePub();
    }

    /**
     * Only logs a home-press analytics event; the lock screen stays open.
     */
    public void onEventAsync(final ContextMenuOptions event) {
        FlurryLogger.sendParamEvent("SMART LOCK - >>>", "home press");

    }

    /**
     * Uses the KeyguardManager.KeyguardLock API; the lock object is local, and this class never
     * calls reenableKeyguard.
     */
    private void disableKeyguard2() {
        KeyguardManager keyguardManager = (KeyguardManager) this.getSystemService(KEYGUARD_SERVICE);

        KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("IN");
        keyguardLock.disableKeyguard();
    }

    /**
     * Teardown steps are guarded separately: player and GDX share one catch, removing the root
     * view from the window manager has its own, and the EventBus unregister runs last whatever the
     * earlier steps did.
     */
    private void releasePlayers() {
        sAlive = false;
        try {
            DeviceUtil.safeStopMediaPlayer(mediaPlayer);
            if (gdxHost != null) {
                gdxHost.destroy();
            }

        } catch (Exception e) {

        }
        try {
            getWindowManager().removeViewImmediate(rootLayout);
        } catch (Exception e) {
        }

        if (de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on a background thread: video themes stop the player, GDX themes pause rendering with
     * errors swallowed, and image or static themes ignore the event.
     */
    public void onEventAsync(StopPlaybackEvent event) {
        if (theme != null) {
            if (theme.isVideo()) {
                DeviceUtil.safeStopMediaPlayer(mediaPlayer);

            } else if (theme.isGDX()) {
                try {
                    pauseGdx();
                } catch (Exception ex) {

                }
            }
        }
    }

    /**
     * Shows the current system wallpaper in the given view; if the drawable is null or reading it
     * throws, the view stays visible with whatever it already held.
     */
    private void showStaticWallpaper(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        try {

            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            Drawable wallpaper = wallpaperManager.getDrawable();
            if (wallpaper != null) {
                imageView.setImageDrawable(wallpaper);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Swaps in a fresh SurfaceView with the old layout params, so a new surface, and with it a new
     * surfaceCreated callback, is produced for the new player.
     */
    private void playVideoTheme(ThemeItem theme) {
        surfaceContainer.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        surfaceContainer.removeView(surfaceView);
        surfaceView = new SurfaceView(this);
        surfaceContainer.addView(surfaceView, params);

        //start play video
        try {
            // Any earlier player is paused and released before a new one is made; pause throws if
            // that player was never started, so it has its own catch.
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.pause();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            File video = ThemeManager.getThemeVideo(theme, this);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(Uri.fromFile(video).getPath());
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
            surfaceView.setBackgroundColor(Color.parseColor("#00000000"));
            // SurfaceCallback copies mediaPlayer when it is built, so the new player must already
            // exist here; the display is attached once the surface is created.
            surfaceHolder.addCallback(new SurfaceCallback());

            try {
                mediaPlayer.setVolume(0, 0);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The player loops muted, and VideoPreparedListener starts it once preparation is
            // reported.
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
            mediaPlayer.prepare();
        } catch (Exception ex) {
            ex.printStackTrace();
            // In debug builds a setup failure is rethrown and crashes the activity; otherwise it
            // is only printed.
            if (DebugConfig.debug) {
                throw new RuntimeException(ex);
            }
        }


    }

    /**
     * A repeat of the current page is ignored, and a currentPage of -1 makes previousPage 0;
     * moving from page 1 to 0 sets previousPage 1 and currentPage 0, then hides page 1 and shows
     * page 0.
     */
    void showPage(int i) {
        if (currentPage == i) {
            return;
        }
        if (currentPage == -1) {
            previousPage = 0;
        } else {
            previousPage = currentPage;
        }
        currentPage = i;
        updatePageSelection();

    }

    /**
     * Holds the player that existed when the callback was built, so a later replacement in
     * mediaPlayer does not change which player it drives; when the surface goes away that player
     * is detached, stopped and released.
     */
    private class SurfaceCallback implements SurfaceHolder.Callback {
        private final MediaPlayer player = mediaPlayer;

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                player.setDisplay(holder);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            try {
                player.setDisplay(null);
                player.stop();
                player.release();
            } catch (Exception ex) {

            }

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }
    }

    /**
     * No logger is kept: the getter returns null and the setter discards its argument.
     */
    @Override
    public ApplicationLogger getApplicationLogger() {
        return null;
    }

    @Override
    public void setApplicationLogger(ApplicationLogger applicationLogger) {

    }


}
