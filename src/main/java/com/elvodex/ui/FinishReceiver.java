/*
 * Broadcast receiver that finishes the held SwipeBackgroundActivity on any broadcast it gets; it
 * reads neither the intent nor the context, so the registered filter alone decides.
 */
package com.elvodex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver extends BroadcastReceiver {
    final SwipeBackgroundActivity activity;

    FinishReceiver(final SwipeBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        this.activity.finish();
    }
}
