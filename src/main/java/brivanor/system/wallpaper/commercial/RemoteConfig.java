package brivanor.system.wallpaper.commercial;

import org.json.JSONObject;

import brivanor.system.wallpaper.data.PrefsStore;

/**
 * Server switches: each answer comes from the cached server config (the JSON object kept in
 * pref new_cached_server_config), or the caller's default when the key is not there.
 */
public class RemoteConfig {
    public static final String CACHE_KEY = "new_cached_server_config";

    /**
     * The cached config, or an empty object when there is none or it does not parse.
     */
    public static Object getController() {
        try {
            return new JSONObject(PrefsStore.getString(CACHE_KEY, "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static Boolean getServerConfig(String key, boolean def) {
        JSONObject config = (JSONObject) getController();
        return config.has(key) ? Boolean.valueOf(config.optBoolean(key, def)) : Boolean.valueOf(def);
    }

    public static Integer getServerConfig(String key, int def) {
        JSONObject config = (JSONObject) getController();
        return config.has(key) ? Integer.valueOf(config.optInt(key, def)) : Integer.valueOf(def);
    }

    public static String getServerConfig(String key, String def) {
        JSONObject config = (JSONObject) getController();
        return config.has(key) ? config.optString(key, def) : def;
    }

    public static boolean getFacebookEnabled(String placement, boolean def) {
        return getServerConfig("fb_enad_" + placement, def);
    }

    public static boolean getAdmobEnabled(String placement, boolean def) {
        return getServerConfig("adm_enad_" + placement, def);
    }

    public static String getFacebookKey(String placement, String def) {
        return getServerConfig("fb_key_" + placement, def);
    }

    public static String getAdmobKey(String placement, String def) {
        return getServerConfig("adm_key_" + placement, def);
    }

    public static int getFacebookWidthMargin(String placement, int def) {
        return getServerConfig("fb_wmgn_" + placement, def);
    }
}
