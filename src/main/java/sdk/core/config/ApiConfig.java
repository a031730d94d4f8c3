package sdk.core.config;

/**
 * Start-up settings of the splash screen.
 */
public class ApiConfig {
    /**
     * Whether the splash runs 8 s instead of 5 s, to leave room for a slow ad.
     */
    public static boolean extendedSplash = false;
}
