package brivanor.system.wallpaper.broadcast.event;

/**
 * A package was replaced.
 */
public class ItemName {
    public String packageName;
}
