package brivanor.system.wallpaper.broadcast.event;

/**
 * A package was added.
 */
public class ItemInfo {
    public String packageName;
    public boolean replacing;
}
