package com.elvodex.toggles;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

/**
 * Switches Wi-Fi on and off.
 */
public class WifiSwitch extends BaseCommand {
    private final WifiManager wifiManager;

    public WifiSwitch(Context ctx) {
        super(ctx);
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        supported = wifiManager != null;
    }

    @Override
    public void setListener(CommandListener listener) {
        if (!supported) {
            return;
        }
        this.listener = listener;
        context.registerReceiver(new GenericStateReceiver(this), new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
    }

    @Override
    public void applyState(boolean enable) {
        if (supported) {
            wifiManager.setWifiEnabled(enable);
        }
    }

    @Override
    public boolean queryState() {
        enabled = supported && wifiManager.isWifiEnabled();
        return enabled;
    }

    @Override
    public String getKey() {
        return "wifi";
    }

    @Override
    public void toggle() {
        setState(queryState() ? featureOff : featureOn);
    }
}
