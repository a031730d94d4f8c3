package com.elvodex.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvodex.SwipeManager;

/**
 * Closes the swipe menu when a call comes in; the edge strips stay.
 */
public class PhoneStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SwipeManager.getInstance().stopSwipeListening(true);
    }
}
