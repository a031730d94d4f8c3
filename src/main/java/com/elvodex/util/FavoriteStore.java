package com.elvodex.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elvodex.ui.SwipeSide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The swipe menu's settings and app lists, kept in SharedPreferences.
 */
public class FavoriteStore {
    private static FavoriteStore instance;
    private final SharedPreferences prefs;

    private FavoriteStore(Application app) {
        prefs = app.getSharedPreferences("swipe_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized FavoriteStore getInstance(Application app) {
        if (instance == null) {
            instance = new FavoriteStore(app);
        }
        return instance;
    }

    public static FavoriteStore getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return prefs.getBoolean("swipe_enabled", true);
    }

    public boolean isLeftTriggerEnabled() {
        return prefs.getBoolean("left_trigger_enabled", true);
    }

    public boolean isRightTriggerEnabled() {
        return prefs.getBoolean("right_trigger_enabled", true);
    }

    public SwipeSide getSwipeSide() {
        return SwipeSide.valueOf(prefs.getString("swipe_side", SwipeSide.LEFT.name()));
    }

    public boolean isFirstShow() {
        return prefs.getBoolean("first_show", true);
    }

    public void setFirstShow(boolean firstShow) {
        prefs.edit().putBoolean("first_show", firstShow).apply();
    }

    public List<String> getFavoriteApps() {
        return getList("favorite_apps");
    }

    public void setFavoriteApps(List<String> packages) {
        putList("favorite_apps", packages);
    }

    public void removeFavoriteApp(String pkg) {
        List<String> favorites = getFavoriteApps();
        favorites.remove(pkg);
        setFavoriteApps(favorites);
    }

    public void removeFavorite(String pkg) {
        removeFavoriteApp(pkg);
    }

    public void saveFavoriteOrder(List<String> packages) {
        setFavoriteApps(packages);
    }

    public List<String> getRecentApps() {
        return getList("recent_apps");
    }

    public void setRecentApps(List<String> packages) {
        putList("recent_apps", packages);
    }

    private List<String> getList(String key) {
        String joined = prefs.getString(key, "");
        return TextUtils.isEmpty(joined) ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(joined.split(",")));
    }

    private void putList(String key, List<String> packages) {
        prefs.edit().putString(key, TextUtils.join(",", packages)).apply();
    }
}
