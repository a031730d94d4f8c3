/*
 * Decides whether the app may and should show its floating window, and switches it on or off.
 * checkFloatPermission tests the overlay permission with a different API for each Android version
 * range. setFloatSearchWindowIsShow acts only in the main process: it either sends the user to the
 * system overlay settings screen or stores the on/off choice in SharedPrefsUtils, then asks
 * FloatWindowHelper to refresh. The two getters combine those stored flags, and one also asks the
 * helper's canShowFloatWindow.
 */
package com.calsalin.weather.floatdisplay;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import com.calsalin.weather.base.Logger;
import com.calsalin.weather.base.SharedPrefsUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class FloatDisplayController {

    private static final String TAG = "FloatDisplayController";


    public static boolean checkFloatPermission(Context context)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Before KitKat there is no AppOpsManager to ask, so permission is assumed.
            return true;
        }

        //4.4-6.0 check if has over lay window permission
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                // On API 19 to 22 AppOpsManager is reached through reflection. Any missing field
                // or method, or any other failure, yields false.
                Class cls = Class.forName("android.content.Context");
                Field declaredField = cls.getDeclaredField("APP_OPS_SERVICE");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(cls);
                if (!(obj instanceof String)) {
                    return false;
                }
                String appOpsService = (String) obj;
                obj = cls.getMethod("getSystemService", String.class).invoke(context, appOpsService);
                cls = Class.forName("android.app.AppOpsManager");
                Field declaredField2 = cls.getDeclaredField("MODE_ALLOWED");
                declaredField2.setAccessible(true);
                Method checkOp = cls.getMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
                // Op 24 is checked for the caller's uid and this package, and the result is
                // compared with the MODE_ALLOWED value read from the class.
                int result = (Integer) checkOp.invoke(obj, 24, Binder.getCallingUid(), context.getPackageName());
                return result == declaredField2.getInt(cls);
            } catch (Exception e) {
                return false;
            }
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            //8.0 or higher check the over lay window permission through AppOpsManager
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null) {
                return false;
            }
            // On API 26 and above the op is checked by its string name, and both MODE_ALLOWED and
            // MODE_IGNORED count as granted. Because this test comes before the final else, only
            // API 23 to 25 fall through to Settings.canDrawOverlays.
            int rev = appOpsManager.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName());
            return (rev == AppOpsManager.MODE_ALLOWED || rev == AppOpsManager.MODE_IGNORED);
        }else{
            //6.0 or higher using new method to check,to check may over lay window permission
            return Settings.canDrawOverlays(context);
        }
    }

    public static boolean getFloatSearchSettingIsShow(Context context) {
        // True only when the isFss preference is set and the helper reports that it can show the
        // window.
        return SharedPrefsUtils.isFss(context) && FloatWindowHelper.getInstance(context).canShowFloatWindow();
    }

    //是否显示搜索窗口
    public static boolean getFloatSearchWindowIsShow(Context context) {
        // A set isUfcs flag alone makes the result true; otherwise isFwss must be set and
        // isRefreshDue must be false.
        boolean showState = SharedPrefsUtils.isUfcs(context);
        if(!showState){
            showState = SharedPrefsUtils.isFwss(context) && !SharedPrefsUtils.isRefreshDue(context);
        }else{
            showState = true;
        }
        return showState;
    }

    @SuppressWarnings("deprecation")
    private static boolean isMainProcess(Context context){
        ActivityManager am =
                (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

        // The process list is matched by pid, and the process counts as main when its name equals
        // the package name, as the default process's does.
        List<ActivityManager.RunningAppProcessInfo> lstAppInfo =  am.getRunningAppProcesses();

        if(lstAppInfo == null)
        {
            return true;//不确定是否是主进程
        }

        int myPID = android.os.Process.myPid();
        for(ActivityManager.RunningAppProcessInfo ai : lstAppInfo)
        {
            if(ai.pid == myPID)
            {
                return context.getPackageName().equals(ai.processName);
            }
        }
        // A pid absent from the list also defaults to true.
        return true;
    }

    public static void setFloatSearchWindowIsShow(Context context , final Boolean isShow) {
        try {
            // Other processes of the app return early, so preferences and the helper are changed
            // only from the main process.
            if (!isMainProcess(context)) {
                Logger.logDebug("FloatDisplayController", "\u60ac\u6d6e\u7a97_\u5176\u4ed6\u7ebf\u7a0b");
                return;
            }
            Logger.logDebug("FloatDisplayController", "\u60ac\u6d6e\u7a97_\u4e3b\u7ebf\u7a0b,\u60ac\u6d6e\u7a97\u6743\u9650:" + checkFloatPermission(context) + ",isShow:" + isShow);

            //if api version 23<=version<24 check use Setting.canDrawOverlays()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // This branch covers API 23 only. Without permission and with isShow true it opens
                // the overlay settings screen for this package and stores nothing.
                if (!Settings.canDrawOverlays(context)) {
                    try {
                        if(!isShow){return;}//请求时不弹框
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        // A startActivity failure, such as no activity handling the intent, is
                        // printed and ignored.
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    startFloatSerarchWindow(context, isShow);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //24 and higher version check use Special define to see if we has permission
                if (checkFloatPermission(context)) {
                    // API 24 and up use checkFloatPermission, which on 26 and above also accepts
                    // MODE_IGNORED.
                    startFloatSerarchWindow(context, isShow);
                } else {
                    try {
                        if(!isShow){return;}//请求时不弹框
                        //sdk24版本以上走Intent到系统界面授权
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {//sub 23
                // Below API 23 the choice is stored without any permission test.
                startFloatSerarchWindow(context, isShow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void startFloatSerarchWindow(Context context , final Boolean isShow){

        // When isSus is false, both flags are cleared whatever isShow is, so the window is forced
        // off; otherwise isFwss and isUfcs both take isShow.
        if(!SharedPrefsUtils.isSus(context)) {
            SharedPrefsUtils.setFwss(context, false);
            SharedPrefsUtils.setUfcs(context, false);
            FloatWindowHelper.getInstance(context).refreshOnMain();
            return;
        }

        SharedPrefsUtils.setFwss(context, isShow);
        //用户选择
        SharedPrefsUtils.setUfcs(context, isShow);
        // refreshOnMain runs in both paths, so the helper reads the new flags.
        FloatWindowHelper.getInstance(context).refreshOnMain();
    }
}
