package brivanor.system.wallpaper.event;

/**
 * Carries the class name of the screen that posted it.
 */
public class TitledItem {
    public String title;
}
