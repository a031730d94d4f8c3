package com.elvodex.toggles;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.provider.Settings;

import com.elvodex.util.AdSettings2;
import com.elvodex.util.AppLog;
import com.elvodex.util.NetworkUtils;

/**
 * 
 * Manage the state of the audio profile on the device
 * 
 */
public class SoundCommand extends BaseCommand {
    private AudioManager audioManager;
    private ContentResolver resolver;

    /**
     * The mode values cycled through:
     * 1 vibrate, 2 normal, 3 silent
     */
    private static final int[] modes = {
        1, 2, 3};

    /**
     * The current mode value, also used as the index of the next mode in the cycle
     */
    int modeIndex;


    /**
     * The intent corresponding to last state change request. Used to filter out later broadcasts
     */
    Intent lastIntent;

    /**
     * Flag to indicate that another intent is expected to be broadcast as a result of sending one.
     * Used to filter out unintended changes.
     */
    boolean expectingChange = true;
    /**
     * Detect changes being made to sound modes through the Android API
     */
    private BroadcastReceiver receiver;

    public SoundCommand (Context ctx) {
        super(ctx);
        this.audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        this.resolver = ctx.getContentResolver();
        this.receiver = new RingerModeReceiver(this);
    }


    /**
     * Turn vibrate while ringing on or off
     * @param enabled
     */
    private void applyVibrate(boolean enabled) {
        // Handle the vibrate settings differently based on Android version
        if(NetworkUtils.hasVibrateWhenRingingSetting()) {
            // Without write-settings permission vibrate stays unchanged while the ringer mode
            // still changes.
            if (AdSettings2.canWriteSettings(context)) {
                try {
                    Settings.System.putInt(this.resolver, "vibrate_when_ringing", enabled ? featureOn : featureOff);        	        	
                } catch (Exception e) {
                    AppLog.error("SwitchVibrateCommand", e.getMessage());
                }
            }
        } else {
            // 1 and 0 match AudioManager's VIBRATE_SETTING_ON and VIBRATE_SETTING_OFF.
            this.audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, enabled ? 1 : 0);
        }
    }

    /**
     * Map the current ringer mode to its mode value
     */
    final void readRingerMode() {
        int rm = this.audioManager.getRingerMode();
        // Any other ringer mode leaves modeIndex unchanged.
        switch (rm) {
        case AudioManager.RINGER_MODE_SILENT:
            modeIndex = 3;
            break;
        case AudioManager.RINGER_MODE_VIBRATE:
            modeIndex = 1;
            break;
        case AudioManager.RINGER_MODE_NORMAL:
            modeIndex = 2;
            break;
        }

    }

    /* (non-Javadoc)
     * @see com.elvodex.toggles.BaseCommand#setState(int)
     */
    @Override
    public void setState(int state) {
        // Without permission to change the ringer mode the whole request is ignored, vibrate
        // setting included.
        if( !AdSettings2.canChangeRingerMode(context) ) {
            return;
        }      

        // Values other than 1, 2 and 3 are ignored. So the base featureOff does nothing, and
        // featureOn selects vibrate.
        switch (state) {
        case 1:
            this.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            applyVibrate(true);
            break;
        case 2:
            this.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            // Normal mode also vibrates when ringing; only silent turns vibrate off.
            applyVibrate(true);
            break;    
        case 3:
            this.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            applyVibrate(false);
            break;

        }
    }

    @Override
    public void setListener(CommandListener listener) {
        this.listener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.VIBRATE_SETTING_CHANGED_ACTION);
        filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        // registerReceiver returns the current sticky broadcast matching the filter, or null. The
        // receiver compares later broadcasts against it.
        lastIntent = this.context.registerReceiver(this.receiver, filter);
    }


    @Override
    public void applyState(boolean enabled) {
    }

    @Override
    public boolean queryState() {
        // Always false, so getStateValue reports featureOff. getStateLevel gives the current mode.
        return false;
    }

    @Override
    public String getKey() {
        return "sound";

    }


    /**
     * Move to and apply the next mode in the cycle
     */
    @Override
    public void toggle() {
        // The mode value before the increment picks the next entry. From normal 2: 3 % 3 = 0 gives
        // modes[0], vibrate. From vibrate 1: modes[2], silent. From silent 3: 4 % 3 = 1 gives
        // modes[1], normal.
        this.modeIndex++;
        this.modeIndex = this.modeIndex % modes.length;
        setState(modes[this.modeIndex]);
    }

    @Override
    public int getStateLevel() {
        // Reads the live ringer mode, so the result is the current mode value 1-3 even right after
        // toggle.
        readRingerMode();
        return this.modeIndex;
    }
}
