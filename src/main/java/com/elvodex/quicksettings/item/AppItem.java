/*
 * Shortcut tile that launches one installed app by package name. Its label and icon come from the
 * shared AppStateTracker on first request and are then kept in fields, so later calls reuse them.
 * Clicking starts the app's launch activity and stops swipe listening, and the package name
 * doubles as the tag.
 */
package com.elvodex.quicksettings.item;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.elvodex.SwipeManager;
import com.elvodex.util.AppStateTracker;

public class AppItem implements MarkerItem {

    protected String title;

    protected Drawable icon;

    private String packageName;

    private Context context;

    private PackageManager packageManager;

    private AppStateTracker appInfoLoader;

    public AppItem(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
        this.packageManager = context.getPackageManager();
        this.appInfoLoader = AppStateTracker.getInstance();
    }

    @Override
    public String getTitle() {
        if (title == null) {

            title = appInfoLoader.getAppLabel(packageName);
        }
        return title;
    }

    @Override
    public void onClick(View v) {

        Intent appIntent = new Intent();
        appIntent = packageManager.getLaunchIntentForPackage(packageName);
        // A package without a launch activity makes the click do nothing.
        if (appIntent == null) {
            return;
        }
        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP and
        // RESET_TASK_IF_NEEDED shape how an existing task for the app is reused.
        appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(appIntent);


        // Swipe listening stops only after the app has been started.
        SwipeManager.getInstance().stopSwipeListening(true);
    }

    @Override
    public Drawable getIcon() {
        if (icon == null) {

            icon = appInfoLoader.getAppIcon(packageName);
        }
        return icon;
    }

    @Override
    public boolean isFixed() {
        return false;
    }

    @Override
    public Object getTag() {
        return packageName;
    }
}
