/*
 * Hosts a three-page ViewPager (page 0 is CALL_FLASH with the RaltaRa fragment, page 1 is
 * WALLPAPER, page 2 is settings) with its own tab bar, remotely gated banner ads and exit
 * interstitials. onCreate builds the views and pages, registers for events and starts ad and
 * server-config work. Tab clicks and back presses both go through switchTab, which restyles the
 * tab bar and moves the pager. onBackPressed walks a fixed ladder of one-time prompts before it
 * falls back to page 0 or finishes. The session flags guideShown and rateUsShown are shared by
 * those steps, so an earlier prompt suppresses the later ones.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brivanor.system.telephone.RaltaRaMainFragment;
import brivanor.system.telephone.PandaCallerSplashActivity;
import brivanor.system.theme.ThemeStub;
import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.GeneralMainActivity;
import brivanor.system.wallpaper.activity.PermissionPromptActivity;
import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.broadcast.event.ContextMenuOptions;
import brivanor.system.wallpaper.commercial.CommercialManager;
import brivanor.system.wallpaper.commercial.InterstitialProxyFactory;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.event.BannerResizeEvent;
import brivanor.system.wallpaper.event.IgnoredEvent;
import brivanor.system.wallpaper.event.ScoreEvent;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.thread.TaskExecutor;
import brivanor.system.wallpaper.helper.DaemonGuard;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.FlurryLogger;
import brivanor.system.wallpaper.helper.ResourceUtil;
import brivanor.system.wallpaper.helper.SystemUtil;
import brivanor.system.wallpaper.view.MenuPopup;
import brivanor.system.wallpaper.viewpage.AbstractFragment;
import brivanor.system.wallpaper.viewpage.MainPagerAdapter;

import de.greenrobot.event.EventBus;

import julia.color.phone.shine.wallpaper.R;
import julia.color.phone.shine.wallpaper.rating.RateUsHelper;
import julia.color.phone.shine.wallpaper.util.NewUserExitReporter;

import java.util.ArrayList;
import java.util.List;

public class ThemeMainActivity extends GeneralMainActivity implements View.OnClickListener
{
    /**
     * Page indices into pageFragments; they match the order in which initView adds the fragments,
     * so reordering those adds changes what these constants select.
     */
    public static final int WALLPAPER = 1;
    public static final int CALL_FLASH = 0;
    /**
     * Static, so it can be read without an instance; set in onCreate and cleared in onDestroy.
     */
    public static boolean sAlive = false;
    private final int tabCount = 2;
    /**
     * Static, so it is shared by all instances; written each time tab 0 is selected.
     */
    private static long lastSwitchTime;
    private long delayMillis = 3000L;
    /**
     * Taken in onCreate from whether the launching intent carries the FIRST_TIME_LAUNCH extra;
     * only the extra's presence counts, not its value.
     */
    private boolean firstTimeLaunch;
    /**
     * Set when the rate dialog opens on back; it then blocks the guide, a second rate dialog, the
     * exit interstitial and the fall-back to page 0 for this session.
     */
    private boolean rateUsShown;
    private MenuPopup menuPopup;
    private View hintView;
    private SettingMainFragment settingFragment;
    private WallPaperMainFragment wallPaperFragment;
    private RaltaRaMainFragment raltaRaFragment;
    private ViewPager viewPager;
    private List<Fragment> pageFragments = new ArrayList();
    private ImageView wallPaperTabIcon;
    private ImageView raltaRaTabIcon;
    private ImageView settingTabIcon;
    private TextView wallPaperTabText;
    private TextView raltaRaTabText;
    private TextView settingTabText;
    private SurfaceView videoView;
    private MediaPlayer mediaPlayer;
    private RelativeLayout bannerContainer;
    /**
     * Set when the wallpaper guide is shown; it blocks the rate dialog and the exit interstitial
     * for the rest of the session.
     */
    private boolean guideShown;

    /**
     * Sizes the banner container to 80% of the screen width, e.g. a 1080 px screen gives 864 px;
     * it runs again on every BannerResizeEvent.
     */
    private void adjustBannerWidth() {
        this.bannerContainer = ((RelativeLayout)this.findViewOfType(R.id.lyt_logo, RelativeLayout.class));
        float screenWidth = SystemUtil.getScreenWidth();
        this.bannerContainer.getLayoutParams().width = (int)(screenWidth * 0.8f);
    }

    /**
     * Banners load only when the remote flag mbner_sts is on, and it defaults to off. The request
     * list is built in the order facebook, admob, mopub, and the facebook entry is left out when
     * its own remote switch is off.
     */
    private void loadBannerAds() {
        final boolean serverConfig = RemoteConfig.getServerConfig("mbner_sts", false);
        if(!serverConfig)
            return;

        final AdBlock adBlock = new AdBlock(this.findViewById(R.id.lytAdPlace), new ThemeAdLoadListener(this));
        final ArrayList<AdRequest2> list = new ArrayList<>();
        if(RemoteConfig.getFacebookEnabled("MBNR", true))
            list.add(new AdRequest2("facebook", "MBNR", "FACEBOOK_PLACEMENT_ID"));

        list.add(new AdRequest2("admob", "MBNR", "ADMOB_AD_UNIT_ID"));
        list.add(new AdRequest2("mopub", "MBNR", ""));
        adBlock.setReadyRequestList(list);
        adBlock.setBanner(true);
        adBlock.startLoading();
    }

    private void initView() {

        this.wallPaperTabIcon = this.findViewById(R.id.tab_wallpaper_iv);
        this.raltaRaTabIcon = this.findViewById(R.id.tab_raltara_iv);
        this.settingTabIcon = this.findViewById(R.id.tab_setting_iv);
        this.wallPaperTabText = this.findViewById(R.id.tab_wallpaper_tv);
        this.raltaRaTabText = this.findViewById(R.id.tab_raltara_tv);
        this.settingTabText = this.findViewById(R.id.tab_setting_tv);
        (this.viewPager = this.findViewById(R.id.viewpager)).setOffscreenPageLimit(3);
        this.hintView = this.findViewById(R.id.efficient_hint);
        // The add order fixes the page indices: RaltaRa at 0, wallpaper at 1, settings at 2.
        this.raltaRaFragment = new RaltaRaMainFragment();
        this.pageFragments.add(this.raltaRaFragment.bind(this));
        this.wallPaperFragment = new WallPaperMainFragment();
        this.pageFragments.add(this.wallPaperFragment.bind(this));
        this.settingFragment = new SettingMainFragment();
        this.pageFragments.add(this.settingFragment.bind(this));
        // The adapter gets this same list, so pageFragments.get(viewPager.getCurrentItem()) in
        // onPause and onResume resolves to the visible page.
        this.viewPager.setAdapter(new MainPagerAdapter(this.getSupportFragmentManager(), this.pageFragments));
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // The three tab areas route to onClick, which maps each one to switchTab.
        this.findViewById(R.id.lytWallpaper).setOnClickListener(this);
        this.findViewById(R.id.lytRaltaRa).setOnClickListener(this);
        this.findViewById(R.id.lytSetting).setOnClickListener(this);
        // The screen always opens on page 0, with the tab bar styled to match.
        this.switchTab(0);
        
    }

    /**
     * The isRegistered check lets a second finish, or one that runs after unregisterEventBus, skip
     * the unregister. Afterwards it calls DaemonGuard with the application instance and clears
     * first_install_back_draw_overlays.
     */
    public void finish() {
        super.finish();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        DaemonGuard.makeAlive(ApplicationLike.getInstance());
        PrefsStore.setBoolean("first_install_back_draw_overlays", false);
    }

    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
    }

    /**
     * Each press runs these steps in order and stops at the first that returns: the one-time
     * guide, the rate dialog, exit ads, the jump to page 0, then finish. Example: a later launch
     * on page 2 with wttshow, already set and no theme ids. The guide and rate steps are skipped,
     * an interstitial may show if one is ready, and the pager moves to page 0 instead of
     * finishing.
     */
    public void onBackPressed() {

        final int currentItem = this.viewPager.getCurrentItem();
        // b and b2 are true when the real_theme_id or call_theme_id preference is non-empty.
        final boolean b = !TextUtils.isEmpty(PrefsStore.getString("real_theme_id", ""));
        final boolean b2 = !TextUtils.isEmpty(PrefsStore.getString("call_theme_id", ""));
        // On any page except WALLPAPER, the first back press ever shows the guide.
        // tryShowWallpaperGuide stores wttshow, so this branch runs at most once across launches.
        if (currentItem != WALLPAPER && !this.rateUsShown && !PrefsStore.getBoolean("wttshow,", false)) {
            this.guideShown = true;
            tryShowWallpaperGuide();
            return;
        }
        // Needs at least one saved theme id and opens at most once per session. If rateUs throws,
        // the press falls through to the exit steps.
        if (!this.guideShown && !this.rateUsShown && !PrefsStore.getBoolean("rate_us_done", false) && (b || b2))
        {
            try {
                this.rateUsShown = true;
                RateUsHelper.rateUs(this);
                return;
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
        try {
            // A failure here is only logged and does not stop the back press.
            if (RemoteConfig.getServerConfig("fsuperfasdfexit", false)) {
                CommercialManager.tryHideLogo();
            }
        }
        catch (Exception ex3) {
            ex3.printStackTrace();
        }
        // On a first launch on page 0 with no saved theme, a splash activity starts with
        // forceShowAd. The press still goes on and finishes below.
        if (!b && !b2 && currentItem == CALL_FLASH && this.firstTimeLaunch && PrefsStore.isFacebookReceiver()) {
            final Intent intent = new Intent(this, PandaCallerSplashActivity.class);
            intent.putExtra("forceShowAd", true);
            this.startActivity(intent);
        }
        else if (!this.guideShown && !this.rateUsShown && RemoteConfig.getServerConfig("m_ext_itt", true) && PrefsStore.isFacebookReceiver()) {
            if (InterstitialProxyFactory.getInterstitialInAppAdProxy().isReady()) {
                InterstitialProxyFactory.getInterstitialInAppAdProxy().showAd(new ThemeAdListener(this, currentItem));
            }
            else if (InterstitialProxyFactory.getInterstitialInAppAdProxy().isReady()) {
                InterstitialProxyFactory.getInterstitialInAppAdProxy().showAd(new ThemeAdCloseListener(this, currentItem));
            }
        }
        // On later launches, pages 1 and 2 fall back to page 0 instead of closing; on a first
        // launch, reaching this step always finishes.
        if (!this.firstTimeLaunch && !this.rateUsShown && currentItem > CALL_FLASH) {
            this.switchTab(CALL_FLASH);
            return;
        }
        NewUserExitReporter.reportNewUserExit("onbackpress");
        this.finish();
    }

    @Override
    public void onClick(final View view) {
        // Cases match raw view ids: back, wallpaper page (also changing the wallpaper hint),
        // settings, page 0, a PermissionDialog, and the menu popup. Any other id does nothing.
        switch (view.getId()) {
            default: {
                break;
            }
            case 2131296664: {
                this.onBackPressed();
                break;
            }
            case 2131296704: {
                this.findViewById(R.id.wallpaper_hint).setVisibility(8);
                this.switchTab(WALLPAPER);
                break;
            }
            case 2131296697: {
                this.switchTab(2);
                break;
            }
            case 2131296608: {
                this.switchTab(CALL_FLASH);
                break;
            }
            case 2131296655: {
                final PermissionDialog permissionDialog = new PermissionDialog(this);
                permissionDialog.setCanceledOnTouchOutside(false);
                permissionDialog.getWindow().setType(2003);
                permissionDialog.setDialogCallback(new PromoListener(this));
                permissionDialog.show();
                break;
            }
            case 2131296658: {
                // An instance is kept in menuPopup, but the popup is shown through the static
                // MenuPopup.show, and never while the activity is finishing.
                if (this.menuPopup == null) {
                    this.menuPopup = new MenuPopup();
                }
                if (!this.isFinishing()) {
                    MenuPopup.show(this);
                }
                break;
            }
        }
    }

    /**
     * initView must run before registerEventBus, because the event handlers read viewPager and
     * would fail if an event arrived before it was set.
     */
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        PrefsStore.setBoolean("hide_logo_main", true);
        try {
            // If reading the intent throws, the try keeps onCreate going and leaves the flag
            // false.
            this.firstTimeLaunch = this.getIntent().hasExtra("FIRST_TIME_LAUNCH");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        sAlive = true;
        this.setContentView(R.layout.fragment_tab_main);
        this.initView();
        this.registerEventBus();
        this.loadBannerAds();
        // PostEventRunnable runs 10 seconds later through TaskExecutor.
        TaskExecutor.schedule(10000L, new PostEventRunnable(this));
        // On Android M and later, a receiver without overlay permission is sent to
        // PermissionPromptActivity on every create until that permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PrefsStore.isFacebookReceiver() && !Settings.canDrawOverlays(this)) {
            final Intent intent = new Intent(this, PermissionPromptActivity.class);
            this.startActivity(intent);
        }
        this.checkServerConfig();
        FlurryLogger.logOnce("START TO MAIN >>", "MAIN");
        try {
            // getCategories returns null for an intent without categories; the resulting exception
            // is caught, so such a launch just skips the shortcut log.
            if (this.getIntent().getCategories().contains("raltara.background.wallpaper.hd.wallpaper4k.activity.ThemeMainActivity")) {
                FlurryLogger.logOnce("START TO MAIN >>", "SHORTCUT_TO_MAIN");
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sAlive = false;
    }

    /**
     * As an onEventAsync handler this runs on an EventBus background thread. On page 0 it finishes
     * and reports the exit; on other pages it does nothing.
     */
    public void onEventAsync(final ScoreEvent scoreEvent) {
        if (this.viewPager.getCurrentItem() == 0) {
            this.finish();
            NewUserExitReporter.reportNewUserExit("score");
        }
    }

    /**
     * Every such event finishes the activity; only when contextMenu is false does it also set
     * first_time_launch and unregister.
     */
    public void onEventMainThread(final ContextMenuOptions contextMenuOptions) {
        NewUserExitReporter.reportNewUserExit("homepress");
        if (!this.isFinishing()) {
            this.finish();
        }
        if (contextMenuOptions.contextMenu) {
            return;
        }
        PrefsStore.setBoolean("first_time_launch", true);
        this.unregisterEventBus();
    }

    /**
     * Only the visible page is paused, and only once it has rendered; the cast expects every page
     * to be an AbstractFragment.
     */
    protected void onPause() {
        super.onPause();
        // The player is stopped and the video layout changed only while a video view exists.
        if (this.videoView != null) {
            DeviceUtil.safeStopMediaPlayer(this.mediaPlayer);
            this.findViewById(R.id.lytVideo).setVisibility(8);
        }
        if (!this.pageFragments.isEmpty()) {
            final AbstractFragment abstractFragment = (AbstractFragment)this.pageFragments.get(this.viewPager.getCurrentItem());
            if (abstractFragment.isRendered()) {
                abstractFragment.onFragmentPause();
            }
        }
    }

    /**
     * Mirrors onPause for the visible page. visit_caller_screen defaults to true, so the wallpaper
     * hint's visibility is reset on every resume until that preference is false.
     */
    protected void onResume() {
        super.onResume();
        if (!this.pageFragments.isEmpty()) {
            final AbstractFragment abstractFragment = (AbstractFragment)this.pageFragments.get(this.viewPager.getCurrentItem());
            if (abstractFragment.isRendered()) {
                abstractFragment.onFragmentResume();
            }
        }
        if (PrefsStore.getBoolean("visit_caller_screen", true)) {
            this.findViewById(R.id.wallpaper_hint).setVisibility(0);
        }
    }

    public void onEventMainThread(final BannerResizeEvent bannerResizeEvent) {
        this.adjustBannerWidth();
    }

    // Subscribed to, but nothing to do here.
    public void onEventMainThread(final IgnoredEvent ignoredEvent) {
    }

    /**
     * Also reached from onBackPressed. wttshow, is stored first, so the guide counts as seen even
     * if it is closed at once. msgGuide slides in from the top, and its body, inner level view and
     * close button each get a listener.
     */
    public void tryShowWallpaperGuide() {
        PrefsStore.setBoolean("wttshow,", true);
        final View viewById = this.findViewById(R.id.msgGuide);
        final View viewById2 = viewById.findViewById(R.id.lytLevel);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_in_from_top);
        animation.setAnimationListener(new ThemeAnimationEndListener(this ,viewById2));
        viewById.setVisibility(0);
        viewById.clearAnimation();
        viewById.setAnimation(animation);
        viewById.setOnClickListener(new ThemeViewClickListener(this, viewById2));
        viewById2.setOnClickListener(new ShowAdClickListener(this, viewById));
        viewById.findViewById(R.id.img_close_message).setOnClickListener(new HideAdClickListener(this, viewById));
        this.guideShown = true;
    }

    /**
     * With no cached server config it logs a failure once and posts HideLogoRunnable 10 seconds
     * later on the creating thread's looper. With a cached config it logs success and calls
     * tryHideLogo at once.
     */
    private void checkServerConfig() {
        if (TextUtils.isEmpty(PrefsStore.getString("new_cached_server_config", ""))) {
            FlurryLogger.logOnce("MAIN GOT CONFIGURATION>> ", "fail_once");
            new Handler().postDelayed(new HideLogoRunnable(this), 10000L);
            return;
        }
        FlurryLogger.logOnce("MAIN GOT CONFIGURATION>> ", "success_once");
        CommercialManager.tryHideLogo();
    }

    /**
     * Unchecked cast: clazz only fixes T for the caller, so a wrong class surfaces as a
     * ClassCastException where the result is assigned.
     */
    private <T> T findViewOfType(final int n, final Class<T> clazz) {
        return (T)this.findViewById(n);
    }

    /**
     * Resets all three tabs to their unselected look, then highlights the one for currentItem. An
     * index outside 0 to 2 leaves all three unselected but is still passed to the pager.
     */
    void switchTab(final int currentItem) {

        this.wallPaperTabIcon.setImageResource(R.drawable.ic_tab_wallpaper);
        this.raltaRaTabIcon.setImageResource(R.drawable.ic_tab_efficient);
        this.settingTabIcon.setImageResource(R.drawable.ic_tab_setting);
        this.wallPaperTabText.setTextColor(ResourceUtil.getColor(R.color.tab_unselected_text));
        this.raltaRaTabText.setTextColor(ResourceUtil.getColor(R.color.tab_unselected_text));
        this.settingTabText.setTextColor(ResourceUtil.getColor(R.color.tab_unselected_text));
        switch (currentItem) {
            case 0: {
                // Only selecting page 0 records the time and hides the efficient hint.
                lastSwitchTime = System.currentTimeMillis();
                this.hintView.setVisibility(View.GONE);
                this.raltaRaTabIcon.setImageResource(R.drawable.efficient_selected);
                this.raltaRaTabText.setTextColor(ResourceUtil.getColor(R.color.color_white));
                break;
            }
            case 2: {
                this.settingTabIcon.setImageResource(R.drawable.ic_tab_setting_selected);
                this.settingTabText.setTextColor(ResourceUtil.getColor(R.color.color_white));
                break;
            }
            case 1: {
                this.wallPaperTabIcon.setImageResource(R.drawable.ic_tab_wallpaper_selected);
                this.wallPaperTabText.setTextColor(ResourceUtil.getColor(R.color.color_white));
                // Every selection of the wallpaper page posts a new ThemeStub on the default
                // EventBus.
                EventBus.getDefault().post(new ThemeStub());
                break;
            }
        }
        this.viewPager.setCurrentItem(currentItem);
    }

    /**
     * CycleInterpolator(3) turns the 0-to-20 px translation into a sine swing between -20 and +20
     * px, three full cycles within 400 ms.
     */
    void shakeView(final View view) {
        final Animation animation = new TranslateAnimation(0.0f, 20.0f, 0.0f, 0.0f);
        animation.setInterpolator(new CycleInterpolator(3.0f));
        animation.setDuration(400L);
        animation.setAnimationListener(new ClearAnimationListener(this, view));
        view.clearAnimation();
        view.setAnimation(animation);
    }

    /**
     * Draws the eye to a tab once the guide is gone: its hint fades in.
     */
    void fadeInIconGlow(final int tab) {
        // Any tab other than WALLPAPER, such as 0 or 2, selects the efficient hint.
        final View glow = this.findViewById(tab == WALLPAPER ? R.id.wallpaper_hint : R.id.efficient_hint);
        glow.setVisibility(View.VISIBLE);
        glow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
    }

    /**
     * fillAfter keeps the faded-in end state after the animation ends; the listener receives the
     * view and b.
     */
    void fadeInView(final View view, final boolean b) {
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        view.clearAnimation();
        animation.setFillAfter(true);
        animation.setAnimationListener(new HideAnimationListener(this, view, b));
        view.setAnimation(animation);
    }
}
