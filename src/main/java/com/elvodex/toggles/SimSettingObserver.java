/*
 * Watches the system setting named "gprs_connection_sim_setting". On each change it reports the
 * owning MobileDataSwitch's re-queried on/off state to its listener.
 */
package com.elvodex.toggles;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

class SimSettingObserver extends ContentObserver {
    final MobileDataSwitch owner;
    
      public SimSettingObserver(final MobileDataSwitch owner, Handler handler) {
        super(handler);
        this.owner = owner;
      }

      public void registerObserver() {
          // The key is passed as a raw string, not as a Settings constant.
          Uri SIM_SETTING_URI = Settings.System.getUriFor("gprs_connection_sim_setting");
          owner.resolver.registerContentObserver(SIM_SETTING_URI, false, this);
      }
      
    @Override
    public void onChange(boolean selfChange) {
        // The state is re-queried even when no listener is set, since the null check comes after
        // this call.
        owner.queryState();
        if(owner.listener != null) {
            int state = owner.enabled ? BaseCommand.featureOn : BaseCommand.featureOff;
            owner.listener.onStateChanged(owner, state, state);
    }
}
}
