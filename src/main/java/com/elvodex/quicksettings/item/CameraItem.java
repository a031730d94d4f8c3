/*
 * Tile that opens the system camera app. The package is looked up again on each click through
 * ItemFactory.findSystemCameraPackage, so it reflects the apps installed at that moment. A missing
 * package or launch intent ends the click quietly, with logging only in debug builds. Its tag
 * matches the "camera" name the default provider uses.
 */
package com.elvodex.quicksettings.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.elvodex.R;
import com.elvodex.SwipeManager;
import com.elvodex.quicksettings.ItemFactory;
import com.elvodex.util.AppLog;

public class CameraItem implements Item {
    protected Context context;

    public CameraItem(Context context) {
        this.context = context;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.swipe_item_camera);
    }

    @Override
    public void onClick(View v) {
        String pkgName = ItemFactory.findSystemCameraPackage(context);

        if (TextUtils.isEmpty(pkgName)) {

            if (AppLog.DEBUG) {
                AppLog.error("CameraContentItem", "error: getSystemCameraPackgeName is null");
            }
            return;
        }
        Intent intent;
        intent = this.context.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (intent == null) {
            if (AppLog.DEBUG) {
                AppLog.error("CameraContentItem", "error: getSystemCamera intent is null");
            }
            return;
        }

        // NEW_TASK is required when starting an activity from a context that isn't an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Swipe listening stops only once the camera has been launched.
        SwipeManager.getInstance().stopSwipeListening(true);
    }

    @Override
    public Drawable getIcon() {
        // A fresh drawable is loaded on every call; nothing is cached.
        return context.getResources().getDrawable(R.drawable.tile_camera_press);
    }

    @Override
    public boolean isFixed() {
        return false;
    }

    @Override
    public Object getTag() {
        return "camera";
    }


}
