/*
 * Process-wide entry point, created once by onAppStart and then reached through getInstance.
 * startSwipeListening shows the controller's view if the stored setting and the device allow it,
 * then registers the screen-off and phone-state receivers once on the application context.
 * stopSwipeListening unregisters them only when the controller actually removed its view. The
 * "Later" methods post trigger runnables to the main looper, and stats are reported whenever
 * FavoriteStore reports that the feature is enabled.
 */
package com.elvodex;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.elvodex.util.AdConfig;
import com.elvodex.util.AppStateTracker;
import com.elvodex.util.DeviceCheck;
import com.elvodex.util.FavoriteStore;
import com.elvodex.util.PhoneStateReceiver;
import com.elvodex.util.ScreenOffReceiver;
import com.elvodex.util.StatsReporter;
import com.elvodex.init.SwipeInitializer;
import com.elvodex.ui.SwipeSide;

/**
 * <p>Swipe 入口
 */
public class SwipeManager {

    /**
     * Package-private so that RemoveTriggerRunnable and ShowTriggerRunnable can reach the
     * controller.
     */
    FullScreenWindowManager swipeController;

    /**
     * True while both receivers are registered, which keeps the register and unregister calls
     * paired.
     */
    private boolean registered;
    private IntentFilter screenOffFilter;
    private IntentFilter phoneStateFilter;
    private ScreenOffReceiver screenOffReceiver;
    private PhoneStateReceiver phoneStateReceiver;

    private Context appContext;
    private Handler mainHandler;
    private FavoriteStore swipeConfig;
    private static SwipeManager instance;

    /**
     * Starts AppStateTracker and builds the receivers and their filters. Nothing is registered
     * until startSwipeListening.
     */
    private SwipeManager(Application app) {
        appContext = app.getApplicationContext();
        swipeConfig = FavoriteStore.getInstance(app);
        swipeController = new FullScreenWindowManager(app);
        // Bound to the main looper, so posted runnables run on the UI thread whichever thread
        // posts them.
        mainHandler = new Handler(Looper.getMainLooper());

        AppStateTracker.getInstance(app).start();

        screenOffReceiver = new ScreenOffReceiver();
        phoneStateReceiver = new PhoneStateReceiver();
        screenOffFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        phoneStateFilter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
    }

    /**
     * 得到{@link SwipeManager}实例
     *
     * @return Swipe入口
     * @throws RuntimeException 请在{@link #onAppStart(Application)}之后调用
     */
    public static SwipeManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("Swipe not started, call onAppStart(Application) to start");
        }
        return instance;
    }

    /**
     * 初始化Swipe的入口。
     *
     * @param app Application实例
     */
    public static void onAppStart(Application app) {
        // Repeated calls build nothing new; they only report stats again when the feature is
        // enabled.
        if (instance != null) {
            if (FavoriteStore.getInstance().isEnabled()) {
                StatsReporter.report(app.getApplicationContext());
            }
            return;
        }
        // The instance is assigned before SwipeInitializer.init, so getInstance already succeeds
        // while initialization runs.
        instance = new SwipeManager(app);
        SwipeInitializer.init(app);

        // report stats.
        if (FavoriteStore.getInstance().isEnabled()) {
            StatsReporter.report(app.getApplicationContext());
        }
    }

    /**
     * <p>返回Swipe Application Context
     *
     * @return {@link Application}实例
     */
    public Context getContext() {
        return appContext;
    }

    /**
     * <p>开启Swipe监听
     *
     * @param side 开启Swipe界面所在的侧边
     */
    public void startSwipeListening(SwipeSide side) {
        // Both the stored setting and the device check must pass.
        if (!swipeConfig.isEnabled() || !isSwipeEnable()) {
            return;
        }
        // When the controller declines to show, the receivers are not registered.
        if (!swipeController.showView(side)) {
            return;
        }
        if (registered) {
            return;
        }
        appContext.registerReceiver(screenOffReceiver, screenOffFilter);
        appContext.registerReceiver(phoneStateReceiver, phoneStateFilter);
        registered = true;
    }

    public void postDelayed(Runnable r, long delay) {
        mainHandler.postDelayed(r, delay);
    }

    /**
     * <p>关闭Swipe监听
     *
     * @param animation 是否使用Animation
     */
    public void stopSwipeListening(boolean animation) {
        // When the controller removed nothing, the receivers stay registered.
        if (!swipeController.removeView(animation)) {
           return;
        }
        if (!registered) {
            return;
        }
        appContext.unregisterReceiver(screenOffReceiver);
        appContext.unregisterReceiver(phoneStateReceiver);
        registered = false;
    }

    public void hideSwipeLater() {
        // The removal runs in a later main-thread pass, not during this call.
        mainHandler.post(new RemoveTriggerRunnable(this));
    }

    public void showTriggerLater(boolean inEditMode) {
        // inEditMode is handed to showTriggerView2 as its flag.
        mainHandler.post(new ShowTriggerRunnable(this, inEditMode));
    }

    /**
     * <p>设置Ads的sid
     *
     * @param sid 整型
     */
    public void setAdSid(int sid) {
        // Writes the static AdConfig.sid, which is shared by the whole process.
        AdConfig.sid = sid;
    }

    public void showTriggersIfEnabled() {
        if (isSwipeStarted()) {
            // Runs only while isSwipeStarted reports that the controller is showing.
            swipeController.showSlideMenu();
        }
    }

    public void hideTriggersIfEnabled() {
        if (isSwipeStarted()) {
            swipeController.hideSlideMenu();
        }
    }

    public boolean isSwipeStarted() {
        return swipeController != null && swipeController.isShowing();
    }

    /**
     * Returns false below API 11, on devices DeviceCheck marks as unsupported, and when the
     * manufacturer string contains "Xiaomi" (the match is case-sensitive).
     */
    public boolean isSwipeEnable() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB || DeviceCheck.isUnsupported(appContext)) {
            return false;
        }
        if (Build.MANUFACTURER.contains("Xiaomi")) {
            return false;
        }
        return true;
    }
}
