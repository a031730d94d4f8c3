package config;

import brivanor.system.wallpaper.commercial.RemoteConfig;

/**
 * How long the weather pushes may pause before a refresh is due, from the server config
 * (wea_push_thr_h, in hours; 12 by default).
 */
public class PushThresholdConfig {
    private static final PushThresholdConfig instance = new PushThresholdConfig();

    public static PushThresholdConfig getInstance() {
        return instance;
    }

    public long getThreshold() {
        return RemoteConfig.getServerConfig("wea_push_thr_h", 12) * 3600000L;
    }
}
