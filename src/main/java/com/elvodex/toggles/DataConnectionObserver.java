/*
 * Passes java.util.Observable updates on to the owning MobileDataSwitch's listener. It re-queries
 * the on/off state and sends it as both state and level; the update's data argument is ignored.
 */
package com.elvodex.toggles;

import java.util.Observable;
import java.util.Observer;

final class DataConnectionObserver implements Observer {
final MobileDataSwitch owner;

DataConnectionObserver (final MobileDataSwitch owner) {
    this.owner = owner;
}
@Override
public void update(Observable observable, Object data) {
    if(owner.listener != null) {
        owner.queryState();
        int state = owner.enabled ? BaseCommand.featureOn : BaseCommand.featureOff;
        owner.listener.onStateChanged(owner, state, state);
    }
}
}
