package brivanor.system.wallpaper.broadcast.event;

/**
 * A package was removed.
 */
public class ItemEntry {
    public String packageName;
    public boolean replacing;

    public ItemEntry(String packageName, boolean replacing) {
        this.packageName = packageName;
        this.replacing = replacing;
    }
}
