package brivanor.system.theme;

/**
 * Posted when an image theme has been set as the wallpaper.
 */
public class WallpaperSetEvent {
}
