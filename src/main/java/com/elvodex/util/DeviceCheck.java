package com.elvodex.util;

import android.content.Context;
import android.os.Build;

/**
 * Devices where overlay windows for the swipe menu are not allowed.
 */
public class DeviceCheck {

    public static boolean isUnsupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !android.provider.Settings.canDrawOverlays(context);
    }
}
