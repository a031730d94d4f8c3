/*
 * Creates and caches the quick-settings tiles by tag name and reports the device facts the
 * providers use to choose tags. getItem looks in its map first and calls createItem only on a
 * miss, so each tag yields one instance per factory. Each tile backed by a toggle command gets
 * this factory as its listener, and any reported state change hides the swipe triggers. The static
 * camera lookup is also used by CameraItem when it launches.
 */
package com.elvodex.quicksettings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.elvodex.SwipeManager;
import com.elvodex.toggles.AirplaneCommand;
import com.elvodex.toggles.BaseCommand;
import com.elvodex.toggles.BluetoothCommand;
import com.elvodex.toggles.CommandListener;
import com.elvodex.toggles.GpsSwitch;
import com.elvodex.toggles.MobileDataSwitch;
import com.elvodex.toggles.RotationCommand;
import com.elvodex.toggles.SoundCommand;
import com.elvodex.toggles.WifiSwitch;
import com.elvodex.toggles.WindowHelper;
import com.elvodex.quicksettings.item.AirplaneModeItem;
import com.elvodex.quicksettings.item.BluetoothItem;
import com.elvodex.quicksettings.item.BrightnessItem;
import com.elvodex.quicksettings.item.CameraItem;
import com.elvodex.quicksettings.item.FlashlightItem;
import com.elvodex.quicksettings.item.GpsItem;
import com.elvodex.quicksettings.item.Item;
import com.elvodex.quicksettings.item.MobileDataItem;
import com.elvodex.quicksettings.item.ScreenRotationItem;
import com.elvodex.quicksettings.item.SoundTile;
import com.elvodex.quicksettings.item.WifiTile;

import java.util.HashMap;
import java.util.List;

public class ItemFactory implements CommandListener {

    private Context context;

    /**
     * Maps each item's own tag to the item built for it.
     */
    private HashMap itemCache = new HashMap();

    public ItemFactory(Context context) {
        this.context = context;
    }

    /**
     * Finds activities that answer the image-capture intent and returns the package of the first
     * one whose app carries the system flag, or null when none does.
     */
    public static String findSystemCameraPackage(Context context) {

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        List cameras = context.getPackageManager().queryIntentActivities(intent, 0);

        PackageInfo info = null;
        for (int i = 0; i < cameras.size(); i++) {
            ResolveInfo app = (ResolveInfo) cameras.get(i);
            String pkgName = app.activityInfo.packageName;
            try {
                info = context.getPackageManager().getPackageInfo(pkgName, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            // Any set FLAG_SYSTEM bit makes the masked value positive.
            if (info != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                return pkgName;
            }
        }

        return null;
    }

    private Item createItem(String tag) {

        Item item = null;

        // Stays null for the camera and flashlight tiles, which have no command and so get no
        // listener.
        BaseCommand cmd = null;

        if (tag.equals("air_plane")) {
            cmd = new AirplaneCommand(context);
            item = new AirplaneModeItem(context, cmd);
        } else if (tag.equals("bluetooth")) {
            cmd = new BluetoothCommand(context);
            item = new BluetoothItem(context, cmd);
        } else if (tag.equals("brightness")) {
            cmd = new WindowHelper(context);
            item = new BrightnessItem(context, cmd);
        } else if (tag.equals("mobile_data")) {
            cmd = new MobileDataSwitch(context);
            item = new MobileDataItem(context, cmd);
        } else if (tag.equals("wifi")) {
            cmd = new WifiSwitch(context);
            item = new WifiTile(context, cmd);
        } else if (tag.equals("sound")) {
            cmd = new SoundCommand(context);
            item = new SoundTile(context, cmd);
        } else if (tag.equals("gps")) {
            cmd = new GpsSwitch(context);
            item = new GpsItem(context, cmd);
        } else if (tag.equals("camera")) {
            item = new CameraItem(context);
        } else if (tag.equals("screen_rotation")) {
            cmd = new RotationCommand(context);
            item = new ScreenRotationItem(context, cmd);
        } else if (tag.equals("flashlight")) {
            item = new FlashlightItem(context);
        }

        // Registering the factory lets each toggle report changes back through onStateChanged.
        if (cmd != null) {
            cmd.setListener(this);
        }

        return item;
    }

    public Item getItem(String tag) {

        Item item = (Item) itemCache.get(tag);

        if (item == null) {

            item = createItem(tag);
            // The entry is stored under the tag the item reports, not the tag passed in.
            itemCache.put(item.getTag(), item);
        }

        return item;
    }

    @Override
    public void onStateChanged(BaseCommand cmd, int oldState, int newState) {
        // Every state change of any command hides the triggers, whatever the old and new states
        // are.
        SwipeManager.getInstance().hideTriggersIfEnabled();
    }

    public boolean hasCamera() {

        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Looks up this app's own package name and asks the package manager whether that package holds
     * the permission.
     */
    public boolean hasPermission(String permission) {

        PackageManager pm = context.getPackageManager();
        String packageName = null;
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            // A missing package record counts as not granted.
            if (info == null) {
                return false;
            }
            packageName = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return pm.checkPermission(permission, packageName)
                == PackageManager.PERMISSION_GRANTED;
    }
}
