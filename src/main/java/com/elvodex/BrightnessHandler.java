/*
 * Handler that finishes its BrightnessChangeActivity on every message it receives, whatever the
 * message holds.
 */
package com.elvodex;

import android.os.Handler;
import android.os.Message;

class  BrightnessHandler extends Handler {
	final BrightnessChangeActivity activity;
	
	BrightnessHandler(BrightnessChangeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.finish();
		super.handleMessage(msg);
	}
}
