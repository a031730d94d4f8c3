package brivanor.system.theme;

/**
 * Posted when a live wallpaper has been set; the theme lists close on it.
 */
public class EmptyMarkerO {
}
