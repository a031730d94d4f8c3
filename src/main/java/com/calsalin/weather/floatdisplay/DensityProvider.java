package com.calsalin.weather.floatdisplay;

import android.content.Context;

/**
 * Screen sizes for the floating weather window.
 */
public class DensityProvider {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * The side of the floating weather icon: 48 dp.
     */
    public static int getSuspensionSize(Context context) {
        return (int) (48 * getDensity(context));
    }
}
