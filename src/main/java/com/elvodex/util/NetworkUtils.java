package com.elvodex.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Which quick-settings toggles this device supports.
 */
public class NetworkUtils {

    public static boolean isMobileDataSupported(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                && telephony != null && telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean isAirplaneModeSupported(Context context) {
        return !isAndroid42();
    }

    /**
     * From Android 4.2 apps may no longer switch airplane mode.
     */
    public static boolean isAndroid42() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean hasVibrateWhenRingingSetting() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Devices with a brightness scale above the usual one, which use other level steps.
     */
    public static boolean useAlternateLevels(Context context) {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
