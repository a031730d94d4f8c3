package app.config.server;

import brivanor.system.wallpaper.ApplicationLike;
import julia.color.phone.shine.wallpaper.R;

/**
 * Addresses of the theme server, from the settings in res/values/config.xml.
 */
public class ApiConfig {
    /**
     * The theme catalogue (JSON); its version is at configUrl + ".version".
     */
    public static String configUrl = ApplicationLike.getInstance().getString(R.string.theme_config_url);
    /**
     * Prefix of the catalogue's relative media addresses.
     */
    public static String defaultMediaAddress = ApplicationLike.getInstance().getString(R.string.theme_media_address);
}
