package brivanor.system.wallpaper.battery;

/**
 * One usage profile and the battery time left in it.
 */
public class BatteryBean {
    public int type;
    public String label;
    public int iconRes;
    public int hours;
    public int minutes;
}
