package brivanor.system.wallpaper.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Rebuilds the estimates when Bluetooth is switched or connects.
 */
class BluetoothReceiver extends BroadcastReceiver {
    final BatteryUsageManager manager;

    BluetoothReceiver(BatteryUsageManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.updateData();
    }
}
