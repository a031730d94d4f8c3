/*
 * Blank activity governed by the static sShown flag. show() starts it at most once while the flag
 * is set, and close() clears the flag and broadcasts a close action limited to this package. The
 * receiver that onCreate registers then finishes the activity. An instance created while the flag
 * is false finishes at once, and back presses are swallowed so the user cannot dismiss it.
 */
package com.elvodex;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public class EmptyActivity extends Activity {

	private static boolean sShown;
	private BroadcastReceiver closeReceiver;

	private void registerCloseReceiver() {
		if (closeReceiver == null) {
			closeReceiver = new EmptyCloseReceiver(this);
		}
		registerReceiver(closeReceiver, new IntentFilter("com.elvodex.CLOSE_EMPTY"));
	}

	public static void show(Context context) {
		if (sShown) {
			return;
		}
		sShown = true;
		Intent intent = new Intent(context, EmptyActivity.class);
		// FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start this
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private void unregisterCloseReceiver() {
		if (closeReceiver != null) {
			unregisterReceiver(closeReceiver);
		}
	}

	public static void close(Context context) {
		if (!sShown) {
			return;
		}
		sShown = false;
		Intent intent = new Intent("com.elvodex.CLOSE_EMPTY");
		// Limiting the broadcast to this package keeps other apps from receiving the close action.
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!sShown) {
			finish();
			return;
		}
		registerCloseReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering here pairs with the registration made in onCreate. An instance that
		// finished early never registered a receiver and is skipped by the null check.
		unregisterCloseReceiver();
	}

}
