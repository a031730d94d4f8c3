/*
 * Watches both the screen brightness value and the brightness mode settings. Any change refreshes
 * the owning WindowHelper and notifies its listener; changes made before registerObserver is
 * called are not seen.
 */
package com.elvodex.toggles;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.elvodex.util.AppLog;

/**
 * Changes in the brightness settings need to be noticed.
 */
class BrightnessObserver extends ContentObserver {
    
    final WindowHelper owner;
    
    public BrightnessObserver(final WindowHelper owner,  Handler handler) {
        super(handler);
        this.owner = owner;

      }

      public void registerObserver() {
        Uri brightness = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        // The same observer is registered for both URIs, so a change to either one runs the single
        // onChange below.
        owner.resolver.registerContentObserver(brightness, false, this);
        
        Uri brightnessmode = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
        owner.resolver.registerContentObserver(brightnessmode, false, this);
      }

  @Override
  public void onChange(boolean selfChange) {
      AppLog.info("BrightnessCommand", "changed ");
      // refreshState runs even when no listener is set.
      owner.refreshState();
      if(owner.listener != null) {
          owner.listener.onStateChanged(owner, owner.level, owner.getStateLevel());
      }
  }
}
