package com.elvodex.toggles;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;

import com.elvodex.SwipeManager;
import com.elvodex.util.AdSettings2;
import com.elvodex.util.AppLog;
import com.elvodex.util.NetworkUtils;

/**
 * Control the state of Airplane mode on the device.
 */
public class AirplaneCommand extends BaseCommand {
    /**
     * Package-private so AirplaneModeObserver can register against it.
     */
    ContentResolver resolver;

    /**
     * Listens for airplane mode changing
     */
    private AirplaneModeObserver observer;

    public AirplaneCommand (Context ctx) {
        super(ctx);        
        // On Android 4.2 this is unsupported regardless of the device check. toggle then opens the
        // settings screen instead of writing the setting.
        this.supported = NetworkUtils.isAirplaneModeSupported(ctx) && !NetworkUtils.isAndroid42();
        
        AppLog.info("AirplaneCommand", "Is supported:" + this.supported + 
                                           " Is android 4.2:" + NetworkUtils.isAndroid42());
        resolver = ctx.getContentResolver();
        // The Handler binds to the looper of the constructing thread, so observer callbacks run
        // there. Constructing on a thread without a looper fails.
        this.observer = new AirplaneModeObserver(this, new Handler());
    }
    
    /**
      * Opens the system airplane mode settings screen.
      */
     private void launchAirplaneSettings(Context ctx) {
         try
         {
            
             Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
             // Required because the caller passes the application context, which has no task of
             // its own to start an activity in.
             intent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
             ctx.startActivity (intent);
         }
         catch (ActivityNotFoundException e)
         {
             // Without such a settings screen the trace is only printed, and the user sees
             // nothing.
             e.printStackTrace();
         }         
     }

    /* (non-Javadoc)
     * @see com.elvodex.toggles.BaseCommand#setListener(com.elvodex.toggles.CommandListener)
     */
    @Override
    public void setListener(CommandListener listener) {
        // Register with the local device to be notified of any changes in Airplane mode
        this.observer.registerObserver();
        // The observer is registered again on every call.
        this.listener = listener;
        
    }


    /* (non-Javadoc)
     * @see com.elvodex.toggles.BaseCommand#applyState(boolean)
     */
    @Override
    public void applyState(boolean enabled) {
        // Guard against reported yet dysfunctional API
        if (! supported)
            return;
        // Only proceed when system settings may be written
        if(AdSettings2.canWriteSettings(this.context)) {
            // Apply the state change
            Settings.System.putInt (this.resolver,Settings.System.AIRPLANE_MODE_ON, enabled ? featureOn : featureOff);

            // Broadcast the intent to let other apps know we have done this
            Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            // Replace any pending broadcast of the same intent
            intent.addFlags(Intent.FLAG_RECEIVER_REPLACE_PENDING);
            // Receivers of the airplane mode broadcast read the new value from the "state" extra.
            intent.putExtra("state", enabled);
            this.context.sendBroadcast(intent);
        }
    }

    /* (non-Javadoc)
     * @see com.elvodex.toggles.BaseCommand#queryState()
     */
    @Override
    public boolean queryState() {
        // A missing setting reads as 0, so it counts as off.
        this.enabled = Settings.System.getInt(this.resolver,
                Settings.System.AIRPLANE_MODE_ON, 0) == featureOn;
        return this.enabled;
    }

    /* (non-Javadoc)
     * @see com.elvodex.toggles.BaseCommand#getKey()
     */
    @Override
    public String getKey() {
        return "air_plane";
    }

    /* (non-Javadoc)
     * @see com.elvodex.toggles.BaseCommand#toggle()
     */
    @Override
    public void toggle() {
        if (!this.supported) {
            // Swipe listening stops before the settings screen opens.
            SwipeManager.getInstance().stopSwipeListening(true);
            launchAirplaneSettings(this.context);
        } else {
            this.queryState();
            // enabled is refreshed first, so the written value is the inverse of the current
            // system setting rather than of a stale field.
            setState(this.enabled ? featureOff : featureOn);
        }
    }
    
    @Override
    public String toString() {
    	return "AirplaneCommand ";
    }

}
