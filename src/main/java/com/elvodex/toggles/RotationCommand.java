/*
 * Reads and writes the system auto-rotate setting and reports outside changes through a
 * RotationObserver. setListener registers that observer. toggle reads the current value and writes
 * the opposite, and a registered observer then sees that write as a change.
 */
package com.elvodex.toggles;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

import com.elvodex.util.AdSettings2;

/**
 * Control the state of screen rotation setting.
 */
public class RotationCommand extends BaseCommand {
    ContentResolver resolver;
    private RotationObserver observer;
    
    public RotationCommand (Context ctx) {
        super(ctx);
        this.resolver = this.context.getContentResolver();
        this.observer = new RotationObserver(this, new Handler());
    }  
    
    @Override
    public void setListener(CommandListener listener) {
        this.observer.registerObserver();
        this.listener = listener;
    }


    /**
     * Writes 1 or 0 to ACCELEROMETER_ROTATION. When canWriteSettings fails, the call does nothing,
     * so no change is reported.
     */
    @Override
    public void applyState(boolean enabled) {
        // Only proceed when system settings may be written
        if(AdSettings2.canWriteSettings(this.context)) {
            Settings.System.putInt (this.resolver,
                    Settings.System.ACCELEROMETER_ROTATION,
                    enabled ? featureOn : featureOff);      
        }
    }

    @Override
    public boolean queryState() {
        // A missing setting defaults to featureOff and reads as disabled. Only the exact value 1
        // counts as enabled.
        this.enabled = (featureOn == Settings.System.getInt(this.resolver, 
                Settings.System.ACCELEROMETER_ROTATION, featureOff));
        return this.enabled;
    }
    
   @Override
   public String getKey() {
        return "screen_rotation";
    }

    @Override
    public void toggle() {
        setState(this.queryState() ? featureOff : featureOn);
    }
}
