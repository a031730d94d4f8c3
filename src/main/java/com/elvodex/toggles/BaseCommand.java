package com.elvodex.toggles;

import android.content.Context;

import com.elvodex.SwipeManager;
import com.elvodex.util.NetworkUtils;

/**
 * Command abstraction.
 * Each implementation provides the specific logic to toggle
 * each particular device feature.
 */
public abstract class BaseCommand {
    
    /*
     * Values for a State of mode two, on/off
     */
    public static final int featureOff = 0;
    public static final int featureOn = 1;

    /*
     * Level values; which pair applies depends on the device.
     */
    public static final int lowLevel = NetworkUtils.useAlternateLevels(SwipeManager.getInstance().getContext()) ? 6 :2;
    public static final int highLevel = NetworkUtils.useAlternateLevels(SwipeManager.getInstance().getContext()) ? 7 :6;

    
    /**
     * Notified when the state of this command changes.
     */
    protected CommandListener listener;
    
    /**
     * On or Off? (Used to toggle between the two)
     */
    protected boolean enabled;
    
    /**
     * Whether this feature can be controlled on this device.
     */
    protected boolean supported = false;
    
    protected Context context;
    
    public BaseCommand(Context ctx) {
        // Only the application context is kept, so a command never holds on to the Activity that
        // created it.
        this.context = ctx.getApplicationContext();
    }
    
    /**
     * Register a listener so that notifications will take place when
     * this command changes state. (Where user input has not been the cause).
     * @param listener
     */
    public abstract void setListener(CommandListener listener);
    
    /**
     * Actually apply a feature state here
     * @param enable True if the feature should be enabled or false
     * for disabled.
     */
    public abstract void applyState(boolean enable);

    /**
     * Ask the detector whether or not the feature is currently enabled
     * @return true if enabled, false for disabled.
     */
    public abstract boolean queryState();

    /**
     * Get a unique key for this command or a compatible one - if several
     * commands share the same internal code.
     * @return A String with non-whitespace characters that is unique.
     */
    public abstract String getKey();

    /**
     * Toggle the state.
     * This uses whatever device state is currently active and queries
     * for that state.
     */
    public abstract void toggle();

    /**
     * Any non-zero mode counts as on, so featureOn and any level value both enable the feature.
     */
    public void setState(final int mode){    	
        this.applyState(mode != 0);
    }

    /**
     * Get the state of this feature
     * @return The state
     */
    public int getStateValue() {    	
        // Called for its side effect of refreshing the enabled field; the return value is not
        // used.
        queryState();
        return this.enabled ? featureOn : featureOff;					
    }
    /**
     * Get the level or sub state for this feature.
     * @return The state
     */
    public int getStateLevel() {
        // Two-state features report their on/off value as the level. Subclasses with sub-states
        // override this.
        return this.getStateValue();
    }   
}
