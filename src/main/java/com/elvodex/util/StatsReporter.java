package com.elvodex.util;

import android.content.Context;

import brivanor.system.wallpaper.helper.FlurryLogger;

/**
 * The swipe menu's analytics.
 */
public class StatsReporter {

    public static void report(Context context) {
        FlurryLogger.sendNormalEvent("SWIPE ACTIVE >>");
    }

    public static void report(Context context, int placement) {
        FlurryLogger.sendParamEvent("SWIPE SHOW >>", String.valueOf(placement));
    }
}
