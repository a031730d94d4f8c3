package com.elvodex.util;

import brivanor.system.wallpaper.commercial.RemoteConfig;

/**
 * The ad switches of the swipe menu, from the server config.
 */
public class AdPreference {
    private static final AdPreference instance = new AdPreference();

    public static AdPreference getInstance() {
        return instance;
    }

    public boolean isAdEnabled() {
        return RemoteConfig.getServerConfig("swp_ad_enad", true);
    }
}
