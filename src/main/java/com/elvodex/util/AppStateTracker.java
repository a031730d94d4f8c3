package com.elvodex.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Names and icons of the installed apps, kept once read.
 */
public class AppStateTracker {
    private static AppStateTracker instance;
    private final Application app;
    private final PackageManager packageManager;
    private final Map<String, String> labels = new HashMap<String, String>();
    private boolean started;

    private AppStateTracker(Application app) {
        this.app = app;
        packageManager = app.getPackageManager();
    }

    public static synchronized AppStateTracker getInstance(Application app) {
        if (instance == null) {
            instance = new AppStateTracker(app);
        }
        return instance;
    }

    public static AppStateTracker getInstance() {
        return instance;
    }

    /**
     * Reads the names of the launchable apps ahead, off the main thread.
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String pkg : AdSettings2.getInstalledPackages(app)) {
                    getAppLabel(pkg);
                }
            }
        }, "swipe-apps").start();
    }

    public synchronized String getAppLabel(String pkg) {
        String label = labels.get(pkg);
        if (label == null) {
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(pkg, 0);
                label = String.valueOf(packageManager.getApplicationLabel(info));
            } catch (PackageManager.NameNotFoundException e) {
                label = pkg;
            }
            labels.put(pkg, label);
        }
        return label;
    }

    public Drawable getAppIcon(String pkg) {
        try {
            return packageManager.getApplicationIcon(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
