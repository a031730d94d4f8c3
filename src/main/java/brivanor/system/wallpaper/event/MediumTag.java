package brivanor.system.wallpaper.event;

/**
 * Call-state event that carries the phone number in label.
 */
public class MediumTag {
    public String label;
    public boolean selected;

    public MediumTag(String label) {
        this.label = label;
    }
}
