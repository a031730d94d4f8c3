/*
 * Turns Bluetooth state broadcasts into listener notifications for a BluetoothCommand. The adapter
 * is re-queried on each broadcast, and only settled states are reported.
 */
package com.elvodex.toggles;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BluetoothStateReceiver extends BroadcastReceiver {
  final BluetoothCommand owner;
  
  BluetoothStateReceiver(final BluetoothCommand owner) {
      this.owner = owner;
  }

  @Override
  public void onReceive(Context ctx, Intent intent) {
      if(owner.listener != null) {
          // queryState also stores the raw adapter state in owner.state, which the check below
          // reads. STATE_TURNING_ON counts as enabled but is never sent.
          owner.queryState();
          int state = owner.enabled ? BaseCommand.featureOn : BaseCommand.featureOff;
          // Guard against notifying for temporary states
          // Listeners should never get an indication of temp state
          if(!(owner.state == BluetoothAdapter.STATE_TURNING_ON 
              || owner.state == BluetoothAdapter.STATE_TURNING_OFF)) {
              owner.listener.onStateChanged(owner, state, state);
          }
      }
  }
}
