/*
 * Reports airplane mode setting changes to the owning AirplaneCommand's listener. The command's
 * setListener calls registerObserver; after that, each change re-reads the setting through the
 * owner and sends the on/off value as both state and level.
 */
package com.elvodex.toggles;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.elvodex.util.AppLog;

/**
 * Watch for changes in the Airplane mode setting
 */
class AirplaneModeObserver extends ContentObserver {

  final AirplaneCommand owner;
  
    public AirplaneModeObserver(final AirplaneCommand owner, Handler handler) {
      super(handler);
      this.owner = owner;
    }

    public void registerObserver() {
      Uri airplaneMode = Settings.System.getUriFor(Settings.System.AIRPLANE_MODE_ON);
      // Passing false watches only the exact AIRPLANE_MODE_ON URI and not any URIs below it.
      owner.resolver.registerContentObserver(airplaneMode, false, this);      
    }
    
    @Override
    public void onChange(boolean selfChange) {
        if(owner.listener != null) {
            owner.queryState();
            int state = owner.enabled ? BaseCommand.featureOn : BaseCommand.featureOff;
            owner.listener.onStateChanged(owner, state, state);
            AppLog.info("AirplaneCommand", "onChange : "+state);
        }
    }
  }
