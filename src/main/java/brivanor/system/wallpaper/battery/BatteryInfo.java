package brivanor.system.wallpaper.battery;

import android.content.Intent;
import android.content.IntentFilter;

import brivanor.system.wallpaper.ApplicationLike;

/**
 * The battery level, read from the sticky battery broadcast.
 */
public class BatteryInfo {
    private static final BatteryInfo instance = new BatteryInfo();

    public static BatteryInfo getInstance() {
        return instance;
    }

    /**
     * The battery level in percent, 0 when unknown.
     */
    public static int availBatteryPercent() {
        Intent battery = ApplicationLike.getInstance().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        int scale = battery.getIntExtra("scale", -1);
        return scale <= 0 ? 0 : battery.getIntExtra("level", 0) * 100 / scale;
    }
}
