package brivanor.system.theme;

/**
 * Posted when the camera wallpaper has been applied.
 */
public class WallpaperAppliedEvent {
}
