package com.elvodex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvodex.SwipeManager;

/**
 * Closes the menu when the home or recent-apps key closes the system dialogs.
 */
class CloseDialogReceiver extends BroadcastReceiver {
    final SlideMenuView view;

    CloseDialogReceiver(SlideMenuView view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        view.closeAll();
        SwipeManager.getInstance().stopSwipeListening(true);
    }
}
