package brivanor.system.wallpaper.battery;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

/**
 * Rebuilds the estimates when the signal strength changes.
 */
class SignalStrengthListener extends PhoneStateListener {
    final BatteryUsageManager manager;

    SignalStrengthListener(BatteryUsageManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        manager.updateData();
    }
}
