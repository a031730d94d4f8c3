package brivanor.system.wallpaper.event;

/**
 * Call-state event that carries the phone number in label.
 */
public class ShortTag {
    public String label;
    public boolean selected;

    public ShortTag(String label) {
        this.label = label;
    }
}
