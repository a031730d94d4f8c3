package brivanor.system.wallpaper.event;

/**
 * Call-state event that carries the phone number in label.
 */
public class LongTag {
    public String label;
    public boolean selected;

    public LongTag(String label) {
        this.label = label;
    }
}
