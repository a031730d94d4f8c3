/*
 * Broadcast receiver that finishes the EmptyActivity it was created for on any broadcast it
 * receives.
 */
package com.elvodex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class EmptyCloseReceiver extends BroadcastReceiver {
	final EmptyActivity activity;
	
	EmptyCloseReceiver(EmptyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context ctx, Intent data) {
		activity.finish();
	}
}
