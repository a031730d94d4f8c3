package com.elvodex.util;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the swipe menu may do on this device, and the apps it can offer.
 */
public class AdSettings2 {

    public static boolean isAdEnabled(Context context) {
        return AdPreference.getInstance().isAdEnabled();
    }

    public static boolean canWriteSettings(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
    }

    public static boolean canChangeRingerMode(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || manager.isNotificationPolicyAccessGranted();
    }

    /**
     * The launchable apps.
     */
    public static List<String> getInstalledPackages(Context context) {
        List<String> packages = new ArrayList<String>();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            if (!packages.contains(info.activityInfo.packageName)) {
                packages.add(info.activityInfo.packageName);
            }
        }
        return packages;
    }

    /**
     * Apps the menu never offers: this one and the home screens.
     */
    public static List<String> getExcludedPackages(Context context) {
        List<String> packages = new ArrayList<String>();
        packages.add(context.getPackageName());
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(home, 0)) {
            packages.add(info.activityInfo.packageName);
        }
        return packages;
    }

    public static boolean isPackageInstalled(PackageManager manager, String pkg) {
        try {
            manager.getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The apps of the recent tasks, or null when the system does not tell.
     */
    public static Set<String> getRecentTaskPackages(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            List<ActivityManager.RecentTaskInfo> tasks = manager.getRecentTasks(20, 0);
            if (tasks == null || tasks.isEmpty()) {
                return null;
            }
            Set<String> packages = new HashSet<String>();
            for (ActivityManager.RecentTaskInfo task : tasks) {
                if (task.baseIntent != null && task.baseIntent.getComponent() != null) {
                    packages.add(task.baseIntent.getComponent().getPackageName());
                }
            }
            return packages;
        } catch (SecurityException e) {
            return null;
        }
    }

    public static Set<String> getRunningPackages(Context context) {
        Set<String> packages = new HashSet<String>();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                for (String pkg : process.pkgList) {
                    packages.add(pkg);
                }
            }
        }
        return packages;
    }
}
