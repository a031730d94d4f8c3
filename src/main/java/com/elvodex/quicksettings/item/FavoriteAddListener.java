/*
 * Receives the apps picked in the favorites dialog, stores them as the new favorites through the
 * item's store, and then shows the swipe triggers again.
 */
package com.elvodex.quicksettings.item;

import com.elvodex.SwipeManager;
import com.elvodex.favorite.FavoriteListener;

import java.util.List;

class FavoriteAddListener implements FavoriteListener {

    final FavoriteAddItem item;

    FavoriteAddListener(FavoriteAddItem favoriteAddItem) {
        this.item = favoriteAddItem;
    }

    @Override
    public void onItemsSelected(List recentAppsTemp) {

        this.item.cache.setFavoriteApps(recentAppsTemp);

        SwipeManager.getInstance().showTriggersIfEnabled();
    }
}
