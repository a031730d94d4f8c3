/*
 * Sends analytics events describing what a new user did before leaving, guarded by a once-only
 * preference key. It reports the exit method and which screens were visited. It also reports
 * whether wallpaper and call themes were set, once per exit method (homepress and onbackpress
 * only) and once overall.
 */
package julia.color.phone.shine.wallpaper.util;

import android.text.TextUtils;

import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.FlurryLogger;

public class NewUserExitReporter {
    public static void reportNewUserExit(String exitMethod) {
        // Everything below runs only when getOnceBoolean returns true for this key.
        if (PrefsStore.getOnceBoolean("new_user_exit_method_reported")) {
            FlurryLogger.sendParamEvent("NEW USER EXIT >>", exitMethod);

            boolean visitCallerStyle = PrefsStore.getBoolean("visit_caller_screen", false);
            boolean visitWallpaper = PrefsStore.getBoolean("theme_visited", false);
            // The visit summary starts as none and gains suffixes. Both visited gives none.cs.wp,
            // and only the wallpaper visited gives none.wp.
            String result = "none";
            if (visitCallerStyle) {
                result += ".cs";
            }

            if (visitWallpaper) {
                result += ".wp";
            }

            FlurryLogger.sendParamEvent("NEW USER VISIT >>", result);

            //new exit  homepress wp cs
            boolean setRealTheme = !TextUtils.isEmpty(PrefsStore.getString("real_theme_id", ""));
            boolean setCallTheme = !TextUtils.isEmpty(PrefsStore.getString("call_theme_id", ""));

            // Any other exit method skips this per-method event but still gets the overall event
            // below.
            if ("homepress".equals(exitMethod)) {
                if (setRealTheme && setCallTheme) {
                    FlurryLogger.sendParamEvent("new exit homepress >>>", "all");
                } else if (!setRealTheme && !setCallTheme) {
                    FlurryLogger.sendParamEvent("new exit homepress >>>", "none");
                } else if (setRealTheme) {
                    FlurryLogger.sendParamEvent("new exit homepress >>>", "wp");
                } else {
                    FlurryLogger.sendParamEvent("new exit homepress >>>", "cs");

                }

            } else if ("onbackpress".equals(exitMethod)) {
                if (setRealTheme && setCallTheme) {
                    FlurryLogger.sendParamEvent("new exit onbackpress >>>", "all");
                } else if (!setRealTheme && !setCallTheme) {
                    FlurryLogger.sendParamEvent("new exit onbackpress >>>", "none");
                } else if (setRealTheme) {
                    FlurryLogger.sendParamEvent("new exit onbackpress >>>", "wp");
                } else {
                    FlurryLogger.sendParamEvent("new exit onbackpress >>>", "cs");

                }
            }

            // This event is sent for every exit method, using the same four-way classification.
            if (setRealTheme && setCallTheme) {
                FlurryLogger.sendParamEvent("新用户退出时设置的比例 >>", "all");
            } else if (!setRealTheme && !setCallTheme) {
                FlurryLogger.sendParamEvent("新用户退出时设置的比例 >>", "none");
            } else if (setRealTheme) {
                FlurryLogger.sendParamEvent("新用户退出时设置的比例 >>", "wp");
            } else {
                FlurryLogger.sendParamEvent("新用户退出时设置的比例 >>", "cs");

            }
        }
    }
}
