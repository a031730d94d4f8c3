/*
 * Static queries about device and app state, mostly through system services of the ApplicationLike
 * instance; getStatusBarHeight and isNetworkConnected use the context passed in. They cover screen
 * size, orientation and power, dp conversion, call and lock detection, connectivity and a device
 * identifier with several fallbacks. isWallpaperLocked delegates to DeviceUtil and DaemonGuard.
 * Several lookups go through reflection and fall back to a default result when it fails.
 */
package brivanor.system.wallpaper.helper;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import brivanor.system.wallpaper.ApplicationLike;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SystemUtil {


    public static boolean isOrientationLandscape() {
        return (ApplicationLike.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }


    /**
     * Returns the shorter side whatever the orientation: a 1080×1920 panel gives 1080 in portrait
     * and in landscape; getScreenHeight returns the longer side the same way.
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) ApplicationLike.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) ApplicationLike.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        return Math.max(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Adding 0.5 before the int cast rounds positive results: 10 dp at density 2.625 is 26.25 +
     * 0.5 = 26.75, cast to 26. The cast truncates toward zero, so -10 dp gives -25.75, cast to
     * -25.
     */
    public static int dp2Px(int dp) {
        float density = ApplicationLike.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static boolean isCalling() {
        Context context = ApplicationLike.getInstance();
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Collects the packages of every activity that can handle ACTION_CALL; these are compared
        // against the foreground process or task below.
        List<ResolveInfo> listCal = context.getPackageManager().queryIntentActivities(
                intent, PackageManager.GET_ACTIVITIES);
        if (context == null || listCal == null) {
            return false;
        }
        final List<String> packs = new ArrayList<String>();
        for (ResolveInfo n : listCal) {
            packs.add(n.activityInfo.packageName);
        }
        // From API 21 the first running process is taken as the foreground one, and its process
        // name is matched against package names. Only this app's processes are listed there, so a
        // call in progress counts too. Older releases use the top task's package instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> forgroudList = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            if (forgroudList == null || forgroudList.size() == 0) {
                return false;
            }
            // On this branch the audio mode MODE_IN_CALL also counts as a call; the older branch
            // checks packages only.
            if (packs.contains(forgroudList.get(0).processName)
                    || ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getMode() == AudioManager.MODE_IN_CALL) {
                return true;
            } else {
                return false;
            }
        } else {
            // getRunningTasks(1) returns at most the top task, whose top activity's package is
            // matched.
            List<ActivityManager.RunningTaskInfo> forgroudList = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
            if (forgroudList == null || forgroudList.size() == 0) {
                return false;
            }
            if (packs.contains(forgroudList.get(0).topActivity.getPackageName())) {
                return true;
            } else {
                return false;
            }

        }

    }


    /**
     * True when DaemonGuard reports the activity class that DeviceUtil returns for "SMARTLOCK" as
     * in the foreground, compared by class name.
     */
    public static boolean isWallpaperLocked() {
        final Class<? extends Context> claz = DeviceUtil.getActivityClazz("SMARTLOCK");
        return DaemonGuard.isForeground(ApplicationLike.getInstance(), claz.getName());
    }


    public static boolean isScreenLocked() {
        KeyguardManager mKeyguardManager = (KeyguardManager) ApplicationLike.getInstance().getSystemService(Context.KEYGUARD_SERVICE);
        // Checked first on every API level; below API 14 it is the only check.
        if (mKeyguardManager.inKeyguardRestrictedInputMode()) {
            return true;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (mKeyguardManager.isKeyguardLocked()) {
                    return true;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // On API 14 and 15 the same method is reached by reflection; if that fails the
                // result falls through to false.
                try {
                    Method method = KeyguardManager.class.getDeclaredMethod("isKeyguardLocked");
                    return (Boolean) method.invoke(mKeyguardManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public static boolean isScreenOn() {

        PowerManager pm = (PowerManager) ApplicationLike.getInstance().getSystemService(Context.POWER_SERVICE);
        // isInteractive is used from API 20, the older isScreenOn below it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? pm.isInteractive() : pm.isScreenOn(); // check if screen is on
    }

    public static int getStatusBarHeight(Context context) {


        try {
            // Reads the platform's internal status_bar_height dimen id by reflection, then
            // converts it to pixels with the given context's resources; any failure, including a
            // missing class or field, gives 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds the resource id itself, read as an int through its string form.
            int x = Integer.parseInt(field.get(obj).toString());
            return context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            // No active network, or a null context, gives false; otherwise the result is the
            // network's isAvailable flag.
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public static int getDimen(int id) {
        return ApplicationLike.getInstance().getResources().getDimensionPixelSize(id);
    }

    public static String getAndroidId() {

        String deviceId = "";
        Application app = ApplicationLike.getInstance();
        try {
            // First source: the telephony device id; any exception, such as a SecurityException
            // without phone permission, is swallowed and leaves the empty default.
            TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception e) {

        }

        // The fallbacks run when the earlier value is null or empty.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(
                    app.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                try {
                    // The advertising id is fetched by reflection, so the app needs no
                    // compile-time Play Services dependency. A missing class, or the library
                    // refusing a main-thread call, ends in the catch and keeps the ANDROID_ID
                    // result.
                    Class<?> clazz = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
                    Method m = clazz.getDeclaredMethod("getAdvertisingIdInfo", Context.class);
                    // getAdvertisingIdInfo is static, hence the null receiver.
                    Object info = m.invoke(null, ApplicationLike.getInstance());
                    Class<?> clazzInfo = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info");
                    Method m2 = clazzInfo.getDeclaredMethod("getId");
                    deviceId = (String) m2.invoke(info);

                } catch (Exception e) {
                }

            }


        }
        // May be null or empty when every source fails.
        return deviceId;


    }





}
