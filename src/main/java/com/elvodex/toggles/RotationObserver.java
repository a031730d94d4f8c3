/*
 * Passes changes to the auto-rotate setting on to the owning RotationCommand's listener, once
 * registerObserver has been called.
 */
package com.elvodex.toggles;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.elvodex.util.AppLog;

/**
 * Watch for changes in the Screen rotation setting.
 */
class RotationObserver extends ContentObserver {
    
    final RotationCommand owner;
    
    public RotationObserver(final RotationCommand owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    public void registerObserver() {
      Uri autoRotation = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
      // Passing false watches only this URI and not any URIs below it.
      owner.resolver.registerContentObserver(autoRotation, false, this);
    }
    
  @Override
  public void onChange(boolean selfChange) {
      if(owner.listener != null) {
          // queryState re-reads the setting and updates owner.enabled. The value sent is whatever
          // the setting holds when onChange runs, and it goes out as both state and level.
          int state = owner.queryState() ? BaseCommand.featureOn : BaseCommand.featureOff;
          AppLog.info("RotationCommand", "screen rotation is open:"+(state != 0));
          owner.listener.onStateChanged(owner, state, state);
      }
  }
}
