/*
 * Supplies app shortcuts for recently used apps, at most nine per getItems call. getRecentPackages
 * tries the system's recent tasks first; if that yields nothing it falls back to the stored recent
 * list. If that list is empty too, it seeds the store from running apps or, failing that, from
 * this app's own package. The store is written only on the fallback paths.
 */
package com.elvodex.quicksettings;

import android.content.Context;
import android.content.pm.PackageManager;

import com.elvodex.SwipeManager;
import com.elvodex.util.AdSettings2;
import com.elvodex.util.AppLog;
import com.elvodex.util.FavoriteStore;
import com.elvodex.quicksettings.item.AppItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RecentAppProvider implements ItemProvider {

    private Context context = SwipeManager.getInstance().getContext();
    private FavoriteStore cache;
    private String ownPackageName;
    /**
     * True when the last lookup found any recent tasks.
     */
    private boolean hasRecentPermission;

    public RecentAppProvider() {
        this.ownPackageName = context.getPackageName();
        this.cache = FavoriteStore.getInstance();
    }

    @Override
    public List getItems() {
        List items = new ArrayList();

        List recentPkgs = getRecentPackages(9);

        for (int i = 0; i < recentPkgs.size(); i++) {

            AppItem ai = new AppItem(context, (String) recentPkgs.get(i));
            items.add(ai);
        }

        return items;
    }

    public List getRecentPackages(int recentNum) {

        AppLog.info("RecentAppProvider", "getRecentPackageItems");

        Set recentSets = AdSettings2.getRecentTaskPackages(context);

        // An empty or missing result is read as having no access to recent tasks.
        hasRecentPermission = recentSets != null && !recentSets.isEmpty();

        if (hasRecentPermission) {
            AppLog.info("RecentAppProvider", "have the permission that get recent tasks");
            recentSets = AdSettings2.getRecentTaskPackages(context);
            if (recentSets != null) {

                AppLog.info("RecentAppProvider", "get recent tasks success");
                recentSets.removeAll(AdSettings2.getExcludedPackages(context));
            } else {

                // When the second fetch fails, this app's own package is shown so the list is not
                // empty.
                recentSets = new HashSet();
                recentSets.add(ownPackageName);
                AppLog.info("RecentAppProvider", "get recent tasks failed, add own pkg name");
            }

            List recentList = new ArrayList(recentSets);
            int size = recentList.size();
            // Keeps at most recentNum entries; with recentNum 9, twelve packages give the first
            // nine and four packages give all four.
            return recentList.subList(0, size > recentNum ? recentNum : size);
        }
        AppLog.info("RecentAppProvider", "can`t get recent tasks, try to obtain from cache");
        List cacheList = cache.getRecentApps();

        if (cacheList.isEmpty()) {

            AppLog.warn("RecentAppProvider", "can`t get recent tasks from cache,filling by running apps");
            Set runningSets = AdSettings2.getRunningPackages(context);
            List filerSet = AdSettings2.getExcludedPackages(context);
            runningSets.removeAll(filerSet);

            if (runningSets.isEmpty()) {

                AppLog.warn("RecentAppProvider", "filling by running apps failed, add own pkg name");
                runningSets.add(ownPackageName);
            }

            cacheList.addAll(runningSets);
            int size = cacheList.size();
            List subList = cacheList.subList(0, size > recentNum ? recentNum : size);
            // Saves the trimmed list so the next call without recent-task access reads it back.
            cache.setRecentApps(subList);
            return subList;
        }

        // Tracks whether any stored package was uninstalled, so the store is rewritten only when
        // something changed.
        boolean needModify = false;

        PackageManager manager = context.getPackageManager();
        for (Iterator i = cacheList.iterator(); i.hasNext(); ) {
            String p = (String) i.next();
            if (!AdSettings2.isPackageInstalled(manager, p)) {
                i.remove();
                needModify = true;
            }
        }

        if (needModify) {
            cache.setRecentApps(cacheList);
        }

        // On this path the list is returned whole; the recentNum cap applies only on the two paths
        // above.
        return cacheList;
    }
}
