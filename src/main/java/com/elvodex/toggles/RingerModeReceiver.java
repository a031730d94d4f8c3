/*
 * Receives ringer mode and vibrate setting broadcasts for a SoundCommand and passes real changes
 * to its listener. lastIntent starts as the sticky broadcast that registerReceiver returned. While
 * expectingChange is set, a broadcast whose extras match lastIntent is swallowed once; any other
 * broadcast clears the flag and reports the current mode.
 */
package com.elvodex.toggles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

class RingerModeReceiver extends BroadcastReceiver {
    final SoundCommand owner;
    
    RingerModeReceiver(final SoundCommand owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        if(owner.expectingChange) {
            if (owner.lastIntent != null) {
                boolean same = false;
                if (intent.getAction().equals(AudioManager.VIBRATE_SETTING_CHANGED_ACTION)) {
                    // Vibrate broadcasts match only when both the setting extra and the type extra
                    // equal those in lastIntent. A missing extra reads as 0 on both sides.
                    same = (((intent.getIntExtra(AudioManager.EXTRA_VIBRATE_SETTING, 0) == owner.lastIntent.getIntExtra(AudioManager.EXTRA_VIBRATE_SETTING, 0))
                            && (intent.getIntExtra(AudioManager.EXTRA_VIBRATE_TYPE, 0) == owner.lastIntent.getIntExtra(AudioManager.EXTRA_VIBRATE_TYPE, 0))));
                } else if (intent.getAction().equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
                    same = ((intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, 0) == 
                            owner.lastIntent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, 0)));
                }					                        
                if (same) {
                    // We're only expecting to hear about one change, so after that stop listening until triggered
                    owner.expectingChange = false;
                    owner.lastIntent = null;
                    return;
                }
            }
        }
        // Clearing the flag here means only the first broadcast after it is set can be filtered.
        // Every later broadcast reaches the listener, which gets modeIndex as both state and
        // level.
        owner.expectingChange = false;
        owner.lastIntent = null;                    
        if(owner.listener != null) {
            owner.readRingerMode();
            owner.listener.onStateChanged(owner, owner.modeIndex, owner.modeIndex);                
        }
    }
};
