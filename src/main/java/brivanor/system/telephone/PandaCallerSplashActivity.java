/*
 * Splash screen that runs a progress animation while splash ads load, then hands off to the main
 * activity. When the animation ends, the listener checks READ_PHONE_STATE. If it is missing, the
 * permission is requested, and onRequestPermissionsResult either reveals the loaded ad or moves
 * on. If it is granted, the main activity starts at once. SplashAdCallback sets adLoaded and wires
 * the ad's close button.
 */
package brivanor.system.telephone;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import quaberel.system.telephone.R;

import brivanor.system.wallpaper.activity.StatusAndNavigationDismissActivity;
import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.broadcast.event.ContextMenuOptions;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.FlurryLogger;
import sdk.core.config.ApiConfig;

import java.util.ArrayList;

public class PandaCallerSplashActivity extends StatusAndNavigationDismissActivity {

    /**
     * Read in onCreate from PrefsStore.getOnceBoolean. It decides whether status and navigation
     * bars are dismissed and whether FIRST_TIME_LAUNCH is sent.
     */
    private boolean firstTimeLaunch;//第一次启动

    /**
     * Written by ProgressAnimatorUpdateListener and read later by ProgressUpdateRunnable on the UI
     * thread.
     */
    Integer animatedProgress;
    ProgressBar loadingProgressBar;
    private ValueAnimator progressAnimator;
    private View splashAdView;
    private View splashLoadView;
    /**
     * Static, so it reflects the latest instance. It is set true in onCreate and onResume, and
     * false in onPause and after a home-press event.
     */
    public static boolean isAlive;
    /**
     * Set by SplashAdCallback when an ad arrives, and read after the permission result.
     */
    boolean adLoaded;

    private void initView() {
        splashLoadView = findViewById(R.id.splash_load_view);
        splashAdView = findViewById(R.id.splash_ad_view);
        loadingProgressBar = findViewById(R.id.progressBar);
        // Runs from 0 to 100 over 8000 ms when ApiConfig.extendedSplash is set, otherwise over
        // 5000 ms. Its end starts the permission check.
        progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.setDuration(ApiConfig.extendedSplash ? 8000 : 5000);
        progressAnimator.addUpdateListener(new ProgressAnimatorUpdateListener(this));
        progressAnimator.addListener(new SplashAnimatorListener(this));
        progressAnimator.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        firstTimeLaunch = PrefsStore.getOnceBoolean("pdcallsplfafa");
        isAlive = true;
        super.onCreate(savedInstanceState);
        PrefsStore.setLong("last_time_show_splash", System.currentTimeMillis());
        setContentView(R.layout.activity_caller_splash);

        // Registering lets onEventAsync receive ContextMenuOptions; onDestroy undoes it.
        registerEventBus();
        FlurryLogger.logOnce("START TO MAIN >>", "SPLASH");

        initView();
        loadAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    /**
     * Following greenrobot's onEventAsync convention, this runs on a background thread. A new-user
     * exit is logged only while the screen is alive and the once-flag allows it. The screen is
     * then marked not alive and a home-press exit is logged.
     */
    public void onEventAsync(ContextMenuOptions event) {
        if (isAlive && PrefsStore.getOnceBoolean("new_user_exit_method_reported")) {
            FlurryLogger.sendParamEvent("NEW USER EXIT >>", "启动页");
        }
        isAlive = false;
        FlurryLogger.sendParamEvent("SPLASH EXIT - >>>", "homepress");
    }

    @Override
    protected void onPause() {
        super.onPause();
        isAlive = false;
    }

    /**
     * Back is swallowed, so the splash is left only through the animation end, the permission
     * result or the ad's close button.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * Any result counts, granted or denied. With an ad loaded, the ad view replaces the loading
     * view. Otherwise the app moves straight to the main activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (adLoaded) {
            splashAdView.setVisibility(View.VISIBLE);
            splashLoadView.setVisibility(View.GONE);
        } else {
            startMainActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isAlive = true;
    }

    @Override
    protected boolean requestDismissStatusAndNavigation() {
        return firstTimeLaunch;
    }

    /**
     * Resolves the main activity class through DeviceUtil, then finishes the splash so that back
     * cannot return to it.
     */
    final void startMainActivity() {
        Class mClass = DeviceUtil.getActivityClazz("MAIN");
        Intent intent = new Intent(this, mClass);
        if (firstTimeLaunch) {
            intent.putExtra("FIRST_TIME_LAUNCH", true);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Builds an ordered list of requests for the "SPAH" placement and hands it to an AdBlock
     * attached to the window's decor view. The Facebook request is added only when remote config
     * allows it, which is the default.
     */
    private void loadAds() {
        AdBlock adBlock = new AdBlock(getWindow().getDecorView(), new SplashAdCallback(this));
        ArrayList<AdRequest2> adRequestList = new ArrayList<>();
        if (RemoteConfig.getFacebookEnabled("SPAH", true)) {
            adRequestList.add(new AdRequest2("facebook", "SPAH", "YOUR_FACEBOOK_PLACEMENT_ID"));
        }
        if (PrefsStore.getOnceBoolean("splc_adcone")) {
            adRequestList.add(new AdRequest2("admob", "SPAH","YOUR_ADMOB_AD_UNIT_ID"));
        } else {
            adRequestList.add(new AdRequest2("admob", "SPAH","YOUR_ADMOB_AD_UNIT_ID"));
        }
        adRequestList.add(new AdRequest2("mobivista", "SPAH", "YOUR_MOBVISTA_UNIT_ID"));
        // DAP placement id
        adRequestList.add(new AdRequest2("dap", "SPAH", Integer.valueOf(0)));
        adRequestList.add(new AdRequest2("mopub", "SPAH", ""));

        adBlock.setAutoRefreshOnClick(false);
        adBlock.setReadyRequestList(adRequestList);
        adBlock.setIconCircle();

        adBlock.startLoading();
    }
}
