package stats;

import android.content.Context;

import brivanor.system.wallpaper.helper.FlurryLogger;

/**
 * The weather module's analytics: each report is one analytics event, named after the module's
 * place it comes from.
 */
public class BrowserLauncher {

    public enum ErrorType {
        LANDING_PAGE, VIEW, ENTER_IV, NOTIFICATION, SUSPENSION
    }

    private static void send(String action, ErrorType type, Object detail) {
        FlurryLogger.sendParamEvent("WEATHER " + action + " >>", detail == null ? type.name() : type.name() + " " + detail);
    }

    public static void reportShow(Context context, ErrorType type) {
        send("SHOW", type, null);
    }

    public static void reportClick(Context context, ErrorType type) {
        send("CLICK", type, null);
    }

    public static void reportDataSource(Context context, ErrorType type, int source) {
        send("DATA SOURCE", type, source);
    }

    public static void reportLoadFailure(Context context, ErrorType type, String message) {
        send("LOAD FAILURE", type, message);
    }

    public static void report(Context context, ErrorType type) {
        send("OPEN", type, null);
    }

    public static void reportError(Context context, ErrorType type, String message) {
        send("ERROR", type, message);
    }

    public static void launch(Context context, ErrorType type) {
        send("LAUNCH", type, null);
    }

    public static void log(Context context, ErrorType type) {
        send("SHOW", type, null);
    }

    public static void log(Context context, ErrorType type, String detail) {
        send("SHOW", type, detail);
    }

    public static void log(Context context, ErrorType type, int detail) {
        send("SHOW", type, detail);
    }

    public static void logClick(Context context, ErrorType type) {
        send("CLICK", type, null);
    }

    public static void recordPush(Context context, String type) {
        FlurryLogger.sendParamEvent("WEATHER PUSH >>", type);
    }

    public static void recordPush(Context context, String type, String text) {
        FlurryLogger.sendParamEvent("WEATHER PUSH >>", type + " " + text);
    }

    public static void recordClick(Context context, String type) {
        FlurryLogger.sendParamEvent("WEATHER PUSH CLICK >>", type);
    }
}
