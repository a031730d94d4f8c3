package com.elvodex.toggles;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.Observable;

/**
 * Mobile data: apps cannot switch it, so a toggle opens the system's data settings. The state
 * follows the data setting and the connectivity broadcasts.
 */
public class MobileDataSwitch extends BaseCommand {
    ContentResolver resolver;
    private final Observable connectivity = new Observable() {
        @Override
        public void notifyObservers() {
            setChanged();
            super.notifyObservers();
        }
    };

    public MobileDataSwitch(Context ctx) {
        super(ctx);
        resolver = context.getContentResolver();
        supported = true;
    }

    @Override
    public void setListener(CommandListener listener) {
        this.listener = listener;
        new SimSettingObserver(this, new Handler(Looper.getMainLooper())).registerObserver();
        connectivity.addObserver(new DataConnectionObserver(this));
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                connectivity.notifyObservers();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void applyState(boolean enable) {
        context.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public boolean queryState() {
        enabled = Settings.Global.getInt(resolver, "mobile_data", 0) == 1;
        return enabled;
    }

    @Override
    public String getKey() {
        return "mobile_data";
    }

    @Override
    public void toggle() {
        setState(queryState() ? featureOff : featureOn);
    }
}
