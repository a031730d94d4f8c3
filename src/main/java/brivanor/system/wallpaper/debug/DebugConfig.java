package brivanor.system.wallpaper.debug;

/**
 * Debug switch: false in normal runs.
 */
public class DebugConfig {
    public static boolean debug = false;
}
