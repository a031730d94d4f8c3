/*
 * Shows a draggable icon over other apps while a home-screen app is in front, and hides it
 * otherwise. A single helper built on the application context receives foreground callbacks
 * through onForeground. It either adds the icon window (showIfNotShown → showWindowView, with
 * prepareSearchWindow lazily building the WindowManager, views and layout params) or removes it
 * through refresh. refresh tears everything down with release once overlay permission or the show
 * setting is gone. Window position comes from SharedPrefsUtils, and fade, dim and slide animators
 * live in fields that are cancelled before being replaced. All delayed work goes through one
 * static Handler on the main looper.
 */
package com.calsalin.weather.floatdisplay;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.foreground.ForegroundAppMonitor;
import com.calsalin.weather.DapWeatherActivity;
import com.calsalin.weather.R;
import com.calsalin.weather.base.Logger;
import com.calsalin.weather.base.SharedPrefsUtils;
import stats.BrowserLauncher;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the monitor's listener so foreground changes drive showing and hiding; release
 * unregisters it.
 */
public class FloatWindowHelper implements ForegroundAppMonitor.ForegroundListener {
    /**
     * Holds the one helper created by getInstance; it keeps the application context, not the
     * caller's, so no Activity is held by this static field.
     */
    private static FloatWindowHelper instance;
    // 目前是一个app一个全局实例，用于前台监测
    Context context;
    /**
     * Bound to the main looper, so work posted here from any thread runs on the UI thread, where
     * WindowManager and view calls are made.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    // 系统窗口管理
    WindowManager windowManager;
    // 搜索窗口相关的参数
    WindowManager.LayoutParams searchLayoutParams;

    // 悬浮球容器
    FrameLayout searchContainer;
    /**
     * Built in initResources and set to null by release; prepareSearchWindow rebuilds it when it
     * is null.
     */
    ImageView iconView;
    // 悬浮界面容器
    private FrameLayout suspensionContainer;
    // 侧边符号
    CircleView suspensionView;
    // 悬浮窗口的参数
    private WindowManager.LayoutParams suspensionParams;
    /**
     * Screen width in pixels, read once from DensityProvider when resources are initialised.
     */
    int screenWidth;
    // 屏幕宽度的一半，用于平滑滚动动画
    int halfScreenWidth;
    /**
     * Used as both width and height of the icon window, so that window is square.
     */
    int searchWindowWidth;
    // 当前搜索浮窗是否在显示
    boolean isShowing = false;
    long lastShowTime;
    // 当前浮窗位置相关
    int lastX, lastY;
    /**
     * Created in prepareSearchWindow and cleared by release; a null value is one of the triggers
     * for rebuilding in showWindowView.
     */
    Rect bounds;
    // 当前滚动动画
    private ValueAnimator slideAnimator;
    // 当前渐进显示动画
    private ObjectAnimator fadeInAnimator;
    // 当前渐变隐藏动画
    private ObjectAnimator dimAnimator;
    int slideDistance;

    /**
     * One shared instance, so that removeCallbacks in cancelHideTimer matches exactly the object
     * resetHideTimer posted.
     */
    private Runnable hideRunnable = new DelayedPositionRunnable(this);

    /**
     * initResources runs here, so the icon and its touch listener exist before any window is
     * added.
     */
    private FloatWindowHelper(Context context) {
        this.context = context;
        initResources(context);
    }

    /**
     * Double-checked creation; once the instance exists, the context passed by later callers is
     * ignored.
     */
    public static FloatWindowHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (FloatWindowHelper.class) {
                if (instance == null) {
                    instance = new FloatWindowHelper(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    /**
     * Calls Settings.canDrawOverlays through reflection and returns false below M or when any
     * reflective call throws.
     */
    public static boolean canDrawOverlays(Context context) {
        Boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class clazz = Settings.class;
                Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                result = (Boolean) canDrawOverlays.invoke(null, context);
            } catch (Exception e) {
                if (Logger.isDebug()) {
                    Logger.logError("FloatHelperMgr", "Check canDrawOverlays exception : " + e.toString());
                }
            }
        }
        return result;
    }

    /**
     * 说明：检测是否为emui系统
     */
    public static boolean isEmui() {
        // Returns true when the property is present with any value, even an empty one. It returns
        // false when BuildProp is unavailable or reading it throws IOException.
        boolean result = false;
        try {
            BuildProp buildProp = BuildProp.getInstance();
            if (buildProp != null) {
                String res = buildProp.getProperty("ro.build.hw_emui_api_level", null);
                if (res != null) {
                    result = true;
                }
            }
        } catch (IOException e) {
            if (Logger.isDebug()) {
                Logger.logError("FloatHelperMgr", "check is emui exception : " + e.toString());
            }
        }
        return result;
    }

    /**
     * 检测已打开是否授权了自身的overlay 权限
     */
    public static boolean hasOverlayPermission(Context context) {
        // Defaults to true, so devices below KITKAT always count as authorized. From KITKAT up to
        // but not including M, it asks AppOpsManager.checkOp by reflection and is true only for
        // MODE_ALLOWED; a reflective failure leaves it true. From M on it defers to
        // canDrawOverlays.
        boolean isAuthorized = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Class<?> klass = AppOpsManager.class;
                Method checkOp = klass.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                if (checkOp != null) {
                    int res = (Integer) checkOp.invoke(appOps, 24, Binder.getCallingUid(), context.getPackageName());
                    isAuthorized = (res == AppOpsManager.MODE_ALLOWED);
                }
            } catch (Exception e) {
                if (Logger.isDebug()) {
                    Logger.logError("FloatHelperMgr", "check emui float window permission exception : " + e.toString());
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isAuthorized = canDrawOverlays(context);
        }
        return isAuthorized;
    }

    /**
     * Derives halfScreenWidth by a right shift, e.g. 1080 px gives 540. Also called from
     * prepareSearchWindow after release has dropped the icon.
     */
    private void initResources(Context context) {
        screenWidth = DensityProvider.getScreenWidth(context);
        halfScreenWidth = screenWidth >> 1;
        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.weather_enter_iv);
        searchWindowWidth = context.getResources().getDimensionPixelSize(R.dimen.float_search_window_width);
        bindTouchListener();
    }

    public static boolean isApiAtLeast22() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Creates each missing piece independently. The icon must exist before the container, because
     * the container adds iconView as its child.
     */
    private void prepareSearchWindow() {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        if (iconView == null) {
            initResources(context);
            // The icon is sized to the square window width only when it is rebuilt here, not on
            // the first build in the constructor.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            params.width = params.height = searchWindowWidth;
            iconView.setLayoutParams(params);
        }
        if (searchContainer == null) {
            searchContainer = new FrameLayout(context);
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            searchContainer.setLayoutParams(containerParams);
            searchContainer.addView(iconView);
        }
        if (searchLayoutParams == null) {
            searchLayoutParams = new WindowManager.LayoutParams();
            // Android O and later get TYPE_APPLICATION_OVERLAY and every other version gets
            // TYPE_SYSTEM_ALERT; the M-to-N branch differs only by its debug log.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Logger.logDebug("dap_weather", "do nothing");
                searchLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                searchLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                searchLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                searchLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            searchLayoutParams.format = PixelFormat.RGBA_8888;
            // NOT_TOUCH_MODAL lets touches outside the icon reach the app beneath, and
            // NOT_FOCUSABLE keeps key input with the foreground app.
            searchLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams
                    .FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
            // With LEFT|TOP gravity, x and y are pixel offsets from the top-left corner, the same
            // space as the saved position.
            searchLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            searchLayoutParams.height = searchLayoutParams.width = searchWindowWidth;
        }
        if (bounds == null) {
            bounds = new Rect();
        }
    }

    private void bindTouchListener() {
        iconView.setOnTouchListener(new DragTouchListener(this));
    }

    /**
     * The isShowing guard keeps repeated foreground callbacks from adding the same window again.
     */
    final void showIfNotShown() {
        if (!isShowing)
            showWindowView();
    }

    /**
     * If any one piece is missing, the whole set is prepared. The saved position is read again on
     * every show, so the icon reappears where it was last stored.
     */
    private void showWindowView() {
        if (iconView == null || windowManager == null || searchLayoutParams == null || bounds == null || searchContainer == null) {
            prepareSearchWindow();
        }
        searchLayoutParams.x = SharedPrefsUtils.getFloatWindowX(context);
        searchLayoutParams.y = SharedPrefsUtils.getFloatWindowY(context);

        // WindowManager refuses to add a view that is already attached, so a container still in a
        // window is removed first.
        if (searchContainer != null && searchContainer.getParent() != null) {
            windowManager.removeView(searchContainer);
        }

        windowManager.addView(searchContainer, searchLayoutParams);
        // Starts from alpha 0 right after the window is added, so the icon fades in rather than
        // popping up.
        startFadeIn();
        isShowing = true;
    }

    /**
     * Posts a WindowCheckRunnable built for this helper onto the main thread, so callers on other
     * threads don't touch windows directly.
     */
    public void refreshOnMain() {
        mainHandler.post(new WindowCheckRunnable(this));
    }

    /**
     * If the show setting is off, it first stops listening for foreground changes. While the icon
     * is shown, it cancels all animations and the hide timer before anything else. On API 22 and
     * later the icon is removed only when permission or the setting is gone. Below 22 it is always
     * removed and released only in that case: with permission and the setting on, an API 21 device
     * hides the icon, and the next launcher-on-top callback shows it again.
     */
    final void refresh() {
        if (!FloatDisplayController.getFloatSearchWindowIsShow(context)) {
            ForegroundAppMonitor.getInstance(context).removeListener(this);
        }

        if (isShowing) {
            cancelFadeIn();
            cancelSlideAnimation();
            cancelHideTimer();
            if (isApiAtLeast22()) {
                if (!canShowFloatWindow() || !FloatDisplayController.getFloatSearchWindowIsShow(context)) {
                    if (searchContainer != null) {
                        windowManager.removeView(searchContainer);
                        isShowing = false;
                    }

                    // Runs even when searchContainer is already null, so every reference is
                    // dropped and the listener is unregistered.
                    release();
                }
            } else {
                if (searchContainer != null) {
                    windowManager.removeView(searchContainer);
                    isShowing = false;
                }

                if (!canShowFloatWindow() || !FloatDisplayController.getFloatSearchWindowIsShow(context))
                    release();
            }
        }
    }

    /**
     * 准备悬浮窗参数并打开天气界面
     */
    final void showSuspensionWindow() {
        //先移出搜索界面的view
        refresh();
        // refresh may have just released the helper and cleared windowManager, so it is fetched
        // again.
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        // The side view and its window params are sized from DensityProvider.getSuspensionSize and
        // placed at the saved float-window position.
        suspensionView = new CircleView(context);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        params.height = DensityProvider.getSuspensionSize(context);
        params.width = DensityProvider.getSuspensionSize(context);
        suspensionView.setLayoutParams(params);

        suspensionContainer = new FrameLayout(context);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        suspensionContainer.setLayoutParams(containerParams);

        suspensionParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Logger.logDebug("dap_weather", "do nothing");
            suspensionParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            suspensionParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            suspensionParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            suspensionParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        suspensionParams.format = PixelFormat.RGBA_8888;
        suspensionParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams
                .FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        suspensionParams.gravity = Gravity.LEFT | Gravity.TOP;
        suspensionParams.width = DensityProvider.getSuspensionSize(context);
        suspensionParams.height = DensityProvider.getSuspensionSize(context);
        suspensionParams.x = SharedPrefsUtils.getFloatWindowX(context);
        suspensionParams.y = SharedPrefsUtils.getFloatWindowY(context);

        ValueAnimator animator = ValueAnimator.ofInt(0, DensityProvider.getSuspensionSize(context));
        animator.setDuration(400);
        animator.addUpdateListener(new HeightAnimatorListener(this));

        BrowserLauncher.launch(context, BrowserLauncher.ErrorType.SUSPENSION);

        Intent it = new Intent();
        // NEW_TASK is needed because this context is not an Activity; SINGLE_TOP reuses the
        // weather screen if it is already on top.
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        it.setClass(context, DapWeatherActivity.class);
        context.startActivity(it);
    }

    /**
     * Needs the overlay right on M and later, plus hasOverlayPermission on devices where isEmui is
     * true. For example, a non-matching device on API 21 gets true, and any device on API 26
     * without the overlay right gets false.
     */
    public boolean canShowFloatWindow() {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || canDrawOverlays(context.getApplicationContext())) && (!isEmui()
                || hasOverlayPermission(context));
    }

    /**
     * Acts only on a running animator; a finished one stays in the field until animateWidth
     * replaces it.
     */
    private void cancelSlideAnimation() {
        if (slideAnimator != null && slideAnimator.isRunning()) {
            slideAnimator.cancel();
            slideAnimator.removeAllUpdateListeners();
            slideAnimator.removeAllListeners();
            slideAnimator = null;
        }
    }

    /**
     * Attaches an AnimationEndListener so the helper hears when the 150 ms fade-in completes.
     */
    private void startFadeIn() {
        fadeInAnimator = ObjectAnimator.ofFloat(iconView, "alpha", 0, 1f);
        fadeInAnimator.setDuration(150);
        fadeInAnimator.addListener(new AnimationEndListener(this));
        fadeInAnimator.start();
    }

    /**
     * Listeners are removed before cancel, because cancel also delivers an end callback that would
     * otherwise reach AnimationEndListener.
     */
    private void cancelFadeIn() {
        if (fadeInAnimator != null && fadeInAnimator.isRunning()) {
            fadeInAnimator.removeAllListeners();
            fadeInAnimator.removeAllUpdateListeners();
            fadeInAnimator.cancel();
            fadeInAnimator = null;
        }
    }

    /**
     * Cancelling first keeps at most one pending hideRunnable, so each call restarts the full 3000
     * ms wait.
     */
    final void resetHideTimer() {
        cancelHideTimer();
        postDelayedOnMain(hideRunnable, 3000);
    }

    /**
     * Also stops a dim already in progress; the icon keeps whatever alpha it had reached.
     */
    final void cancelHideTimer() {
        removeFromMain(hideRunnable);
        if (dimAnimator != null && dimAnimator.isRunning()) {
            dimAnimator.removeAllListeners();
            dimAnimator.removeAllUpdateListeners();
            dimAnimator.cancel();
            dimAnimator = null;
        }
    }

    /**
     * Dims the icon to 0.44 alpha over 500 ms rather than hiding it; no listener is attached.
     */
    final void startFadeOut() {
        dimAnimator = ObjectAnimator.ofFloat(iconView, "alpha", 1.0f, 0.44f);
        dimAnimator.setDuration(500);
        dimAnimator.start();
    }

    /**
     * Duration scales with distance, at 300 ms per half screen. With halfScreenWidth 540, sliding
     * from 100 to 640 takes 300 ms and a 270 px slide takes 150 ms. Equal start and end give 0 ms.
     */
    private void animateWidth(int start, int end) {
        cancelSlideAnimation();
        slideAnimator = ValueAnimator.ofInt(start, end);
        slideAnimator.addUpdateListener(new PositionAnimatorListener(this));
        slideAnimator.addListener(new AnimationStateListener(this));
        slideAnimator.setDuration(Math.abs(start - end) * 300 / halfScreenWidth);
        slideAnimator.start();
    }

    /**
     * The touch listener is detached before the icon is dropped. Afterwards the helper gets no
     * foreground callbacks, and the next show rebuilds every piece through prepareSearchWindow.
     */
    private void release() {
        if (iconView != null) {
            iconView.setOnTouchListener(null);
            iconView = null;
        }
        windowManager = null;
        searchLayoutParams = null;
        searchContainer = null;
        bounds = null;
        ForegroundAppMonitor.getInstance(context).removeListener(this);
    }

    /**
     * On LOLLIPOP and later, it takes the first running-process entry and returns its package list
     * only when that process has foreground importance. Older versions use the top activity of the
     * single most recent task. In both cases it returns null when nothing can be determined.
     */
    public static String[] getTopPackages(Context context) {
        String[] topPackages = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
            if (processInfos == null || processInfos.isEmpty()) {
                return null;
            }

            final ActivityManager.RunningAppProcessInfo runningTask = processInfos.get(0);
            if (runningTask != null) {
                if (runningTask.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (runningTask.pkgList != null && runningTask.pkgList.length > 0) {
                        topPackages = runningTask.pkgList;
                    } else {
                        Logger.logDebug("FloatHelperMgr",
                                "L top running info null or empty pkgList for process:%s" + runningTask.processName);
                    }
                } else {
                    Logger.logDebug("FloatHelperMgr",
                            "L top running process:%s importance not IMPORTANCE_FOREGROUND" + runningTask.processName);
                }
            } else {
                Logger.logDebug("FloatHelperMgr", "L top running null");
            }
        } else {
            List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);

            if (tasksInfo != null && !tasksInfo.isEmpty()) {
                final ActivityManager.RunningTaskInfo runningTask = tasksInfo.get(0);
                if (runningTask != null) {
                    ComponentName componentName = runningTask.topActivity;
                    if (componentName != null) {
                        String packageName = componentName.getPackageName();
                        Logger.logError("FloatHelperMgr", "top running %s" + packageName);
                        topPackages = new String[]{packageName};
                    } else {
                        Logger.logDebug("FloatHelperMgr", "top running null topActivity");
                    }
                } else {
                    Logger.logDebug("FloatHelperMgr", "top running first taskInfo is null");
                }
            } else {
                Logger.logDebug("FloatHelperMgr", "top running taskList empty");
            }
        }

        return topPackages;
    }

    /**
     * A null list is resolved with getTopPackages. The show setting being off always gives false.
     * An unknown or empty top package gives true, so the icon still shows. Otherwise the result is
     * true only when the first package is a HOME handler: with ["x"] on top and launchers ["x",
     * "y"], the result is true.
     */
    public boolean isLauncherTop(String[] pkgList) {
        if (pkgList == null) {
            pkgList = getTopPackages(context);
        }

        if (!FloatDisplayController.getFloatSearchWindowIsShow(context)) {
            return false;
        }
        if (pkgList == null || TextUtils.isEmpty(pkgList[0])) {
            return true;
        }

        List<String> list = getLauncherPackages(context);

        if (list == null) {
            return false;
        } else {
            return list.contains(pkgList[0]);
        }
    }

    // 供同包的监听类启动滚动动画
    static void startSlideAnimation(FloatWindowHelper helper, int start, int end) {
        helper.animateWidth(start, end);
    }

    /**
     * Collects the package of every activity resolving the HOME intent with MATCH_DEFAULT_ONLY. It
     * returns null for a null context or package manager, for no matches, or for any exception. A
     * package with several home activities appears more than once.
     */
    public static List getLauncherPackages(Context context) {
        if (context == null) {
            return null;
        }

        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return null;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory("android.intent.category.HOME");
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            List<String> prepareData = new ArrayList<>();
            if (resolveInfoList != null && resolveInfoList.size() > 0) {
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    if (resolveInfo != null && resolveInfo.activityInfo != null) {
                        prepareData.add(resolveInfo.activityInfo.packageName);
                    }
                }
            } else {
                return null;
            }

            return prepareData;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Shows the icon when a home app is on top and otherwise hides it through refresh.
     */
    @Override
    public void onForeground(String[] pkgList) {
        Logger.logDebug("FloatHelperMgr", "enter App");
        if (isLauncherTop(pkgList)) {
            showIfNotShown();
        } else {
            refresh();
        }
    }

    /**
     * Intentionally left empty; only foreground events change the icon.
     */
    @Override
    public void onBackground(String[] pkgList) {

    }

    /**
     * <p>
     * 调用{@link Handler#postDelayed(Runnable, long)}方法
     *
     * @param runnable    需要执行的Runnable
     * @param delayMillis 延迟时长（ms）
     */
    public void postDelayedOnMain(Runnable runnable, long delayMillis) {
        // Uses the shared main-looper Handler, so the runnable executes on the UI thread.
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * <p>
     * 调用{@link Handler#removeCallbacks(Runnable)} 方法
     *
     * @param runnable 需要删除的Runnable
     */
    public void removeFromMain(Runnable runnable) {
        // Removes only pending posts of this exact Runnable object; an equal but different
        // instance is left queued.
        mainHandler.removeCallbacks(runnable);
    }
}
