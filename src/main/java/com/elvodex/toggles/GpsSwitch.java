package com.elvodex.toggles;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * GPS: apps cannot switch it, so a toggle opens the system's location settings.
 */
public class GpsSwitch extends BaseCommand {
    private final LocationManager locationManager;

    public GpsSwitch(Context ctx) {
        super(ctx);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        supported = locationManager != null;
    }

    @Override
    public void setListener(CommandListener listener) {
        this.listener = listener;
        context.registerReceiver(new GenericStateReceiver(this), new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    @Override
    public void applyState(boolean enable) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public boolean queryState() {
        enabled = supported && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return enabled;
    }

    @Override
    public String getKey() {
        return "gps";
    }

    @Override
    public void toggle() {
        setState(queryState() ? featureOff : featureOn);
    }
}
