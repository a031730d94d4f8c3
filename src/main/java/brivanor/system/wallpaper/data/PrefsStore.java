package brivanor.system.wallpaper.data;

import android.content.Context;
import android.content.SharedPreferences;

import brivanor.system.wallpaper.ApplicationLike;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class PrefsStore {
    private static final String PREFS_NAME = "app_prefs";

    private static SharedPreferences prefs() {
        return ApplicationLike.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void setString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void setLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * True the first time it is asked for a key, false from then on.
     */
    public static synchronized boolean getOnceBoolean(String key) {
        String onceKey = "once_" + key;
        if (prefs().getBoolean(onceKey, false)) {
            return false;
        }
        prefs().edit().putBoolean(onceKey, true).apply();
        return true;
    }

    /**
     * Stores the counter plus one and returns the value it had before.
     */
    public static synchronized int getAndIncrease(String key) {
        int value = prefs().getInt(key, 0);
        prefs().edit().putInt(key, value + 1).apply();
        return value;
    }

    /**
     * Whether this install counts as a Facebook-campaign user, who sees ads and the prompts; true
     * unless set otherwise.
     */
    public static boolean isFacebookReceiver() {
        return prefs().getBoolean("facebook_receiver", true);
    }
}
