package com.elvodex.init;

import android.app.Application;

import com.elvodex.SwipeManager;
import com.elvodex.util.FavoriteStore;

/**
 * Shows the edge strips at start when the menu is on and the device allows it.
 */
public class SwipeInitializer {

    public static void init(Application app) {
        SwipeManager manager = SwipeManager.getInstance();
        if (FavoriteStore.getInstance(app).isEnabled() && manager.isSwipeEnable()) {
            manager.showTriggerLater(false);
        }
    }
}
