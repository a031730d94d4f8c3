package com.elvodex.toggles;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Control the state of Bluetooth connctions on the device
 */
public class BluetoothCommand extends BaseCommand {

    /**
     * Listens for Bluetooth state changing
     */
    private BroadcastReceiver receiver;

    /**
     * The API for controlling BT on a device
     */
    private BluetoothAdapter adapter;

    /**
     * The current Bluetooth connection state.
     */
    int state;

    public BluetoothCommand(Context ctx) {
        super(ctx);
        this.adapter = BluetoothAdapter.getDefaultAdapter();

        // getDefaultAdapter returns null on devices without Bluetooth. Every other method then
        // does nothing or reports off.
        this.supported = (this.adapter != null);
        receiver = new BluetoothStateReceiver(this);
    }

    
    /**
     * Register a user interface component with the detector to listen to the event.
     * When changes occur that component can be notified to update itself.
     */
    @Override
    public void setListener(CommandListener listener) {
        // With no adapter the listener is not even stored, so it is never notified.
        if (! this.supported)
            return;
        this.listener = listener;

        // Register this detector - as an interest in state events
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        this.context.registerReceiver(this.receiver, filter);
    }

    /**
     * @param enabled
     */
    @Override
    public void applyState(boolean enabled) {
        // Guard against reported yet dysfunctional feature
        if (! this.supported)
            return;
        
        if (enabled) {
            // enable and disable return before the radio finishes. The final state arrives later
            // through the state-changed broadcast.
            this.adapter.enable();
        } else {
            this.adapter.disable();
        }
    }

    @Override
    public boolean queryState() {
        if (! this.supported)
            return false;
        
        // Kept in a field so BluetoothStateReceiver can filter out transitional states.
        this.state = this.adapter.getState();
        // TURNING_ON counts as enabled, so a toggle during it switches Bluetooth off. TURNING_OFF
        // counts as disabled.
        if ((this.state == BluetoothAdapter.STATE_ON) || (this.state == BluetoothAdapter.STATE_TURNING_ON)) {
            this.enabled = true;
            } else {
                this.enabled = false;
            }        
        return this.enabled;
    }

    @Override
    public String getKey() {
        return "bluetooth";
    }

    @Override
    public void toggle() {
        setState(this.queryState() ? featureOff : featureOn);
    }
    
   @Override
    public String toString() {
    	return "BluetoothCommand ";
    }
}
