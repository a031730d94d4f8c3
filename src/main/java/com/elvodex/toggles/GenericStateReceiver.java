package com.elvodex.toggles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
* Notifies the listener of the owner's current state on every broadcast.
*/
class GenericStateReceiver extends BroadcastReceiver {
final BaseCommand owner;

GenericStateReceiver(final BaseCommand owner) {
    this.owner = owner;
}

/* (non-Javadoc)
 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
 */
@Override
public void onReceive(Context ctx, Intent intent) {
    // Every broadcast is reported, even when the state has not changed. With no listener it does
    // nothing.
    if(owner.listener != null) {
        owner.queryState();
        int state = owner.enabled ? BaseCommand.featureOn : BaseCommand.featureOff;
        owner.listener.onStateChanged(owner, state, state);            
    }            
}
}
