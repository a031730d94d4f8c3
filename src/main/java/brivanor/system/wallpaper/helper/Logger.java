/*
 * Debug-only logging: each method writes to android.util.Log only while DebugConfig.debug is true
 * and does nothing otherwise.
 */
package brivanor.system.wallpaper.helper;

import android.util.Log;

import brivanor.system.wallpaper.debug.DebugConfig;
import brivanor.system.wallpaper.debug.StackTraceHelper;

public class Logger {

    public static void d(String tag, String log) {
        if (DebugConfig.debug) {
            Log.d(tag, log);
        }
    }

    public static void e(String tag, String log) {
        if (DebugConfig.debug) {
            Log.e(tag, log);
        }
    }

    public static void error(Exception e) {
        if (DebugConfig.debug) {
            if (e != null) {
                // The message is prefixed with the location string StackTraceHelper reports for
                // depth 2; a null exception logs an empty message instead.
                Logger.e("error", StackTraceHelper.getFileLineMethod(2)+ e.getMessage());
            } else {
                Logger.e("error", "");
            }
        }

    }


}
