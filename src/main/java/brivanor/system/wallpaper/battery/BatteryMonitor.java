package brivanor.system.wallpaper.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import brivanor.system.wallpaper.broadcast.BatteryChargingReceiver;
import brivanor.system.wallpaper.broadcast.PowerConnectionReceiver;

/**
 * Registers BatteryChargingReceiver for the battery broadcasts and tells whether the device is
 * charging.
 */
public class BatteryMonitor {
    private static BatteryMonitor instance;
    private final Context context;

    private BatteryMonitor(Context context) {
        this.context = context.getApplicationContext();
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        this.context.registerReceiver(new BatteryChargingReceiver(), filter);
        // Android 8+ no longer hands the charger broadcasts to receivers named in the manifest.
        this.context.registerReceiver(new PowerConnectionReceiver(), new IntentFilter(Intent.ACTION_POWER_DISCONNECTED));
    }

    public static synchronized BatteryMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new BatteryMonitor(context);
        }
        return instance;
    }

    /**
     * Charging or full, as BatteryChargingReceiver counts it.
     */
    public boolean isCharging() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        int status = battery.getIntExtra("status", -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
