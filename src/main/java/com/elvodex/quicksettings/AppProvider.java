/*
 * Builds the app shortcuts for the quick-settings panel from installed packages. On the first
 * show, getItems calls pickFirstShowApps, which fills the installedPackages field as a side
 * effect, and then tops up the picks from that field, so the two must run in that order. The whole
 * pick list is saved as favorites and the first-show flag is cleared. On later shows the saved
 * favorites are read back, packages no longer installed are dropped from both the list and the
 * store, and up to nine are shown.
 */
package com.elvodex.quicksettings;

import android.content.Context;
import android.content.pm.PackageManager;

import com.elvodex.SwipeManager;
import com.elvodex.util.AdSettings2;
import com.elvodex.util.AppLog;
import com.elvodex.util.FavoriteStore;
import com.elvodex.util.LetterIndex;
import com.elvodex.quicksettings.item.AppItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AppProvider implements ItemProvider {

    private Context context = SwipeManager.getInstance().getContext();
    private FavoriteStore cache;
    /**
     * Installed packages minus the excluded ones; stays null until pickFirstShowApps runs.
     */
    private List installedPackages;

    public AppProvider() {
        this.cache = FavoriteStore.getInstance();
    }

    /**
     * Walks the letter index from 'a' until a letter has no entry; each letter adds its first
     * installed app, except 'b' which may add up to three.
     */
    private List pickFirstShowApps() {
        List first = new ArrayList();
        installedPackages = AdSettings2.getInstalledPackages(context);
        List filterList = AdSettings2.getExcludedPackages(context);
        installedPackages.removeAll(filterList);

        HashMap letterIndex = LetterIndex.getIndex();

        // Starts at 97, the character 'a', and stops at the first letter with no index entry, so a
        // gap in the index ends the walk there.
        for (int i = 97; ; i++) {
            char c = (char) i;
            List packageName = (List) letterIndex.get(String.valueOf(c));

            if (packageName == null) {
                break;
            }


            int size = packageName.size();
            // 98 is 'b'; every other letter contributes only its first installed package.
            if (98 != i) {
                for (int j = 0; j < size; j++) {

                    String pkg = (String) packageName.get(j);
                    if (installedPackages.contains(pkg)) {

                        first.add(pkg);
                        break;
                    }
                }
            } else {
                int count = 0;
                for (int j = 0; j < size; j++) {

                    String pkg = (String) packageName.get(j);
                    if (installedPackages.contains(pkg)) {

                        first.add(pkg);
                        count++;
                        if (count >= 3) {
                            break;
                        }
                    }
                }
            }
        }

        return first;
    }

    @Override
    public List getItems() {
        List items = new ArrayList();

        boolean isfirstShow = cache.isFirstShow();

        if (isfirstShow) {
            AppLog.info("AppProvider", "is First show");
            List valueList = pickFirstShowApps();
            // Leaves the count one short of nine; e.g. 3 picks gives 9 - 3 - 1 = 5 more apps,
            // while 9 or more picks gives none and the top-up is skipped.
            int avialbleCount = 9 - valueList.size() - 1;

            if (avialbleCount > 0) {

                ArrayList otherApps = new ArrayList(installedPackages);
                otherApps.removeAll(valueList);
                if (otherApps.size() <= avialbleCount) {

                    valueList.addAll(otherApps);
                } else {

                    for (int i = 0; i < avialbleCount; i++) {

                        // Takes the app a quarter of the way into the remaining list each time;
                        // with 20 left the indexes are 5, then 4, 4, 4 and 4 as the list shrinks.
                        int index = otherApps.size() >> 2;
                        String s = (String) otherApps.get(index);
                        valueList.add(s);
                        otherApps.remove(index);
                    }
                }
            }

            // Only the first eight become items, though the whole list, which may be longer, is
            // saved as favorites below.
            for (int i = 0; i < 8 && i < valueList.size(); i++) {

                AppItem ai = new AppItem(context, (String) valueList.get(i));
                items.add(ai);
            }

            cache.setFirstShow(false);
            cache.setFavoriteApps(valueList);
        } else {
            AppLog.info("AppProvider", "get history datas");

            List cacheList = cache.getFavoriteApps();

            PackageManager manager = context.getPackageManager();
            // Removal goes through the iterator so the list can be edited while it is walked.
            for (Iterator i = cacheList.iterator(); i.hasNext(); ) {

                String p = (String) i.next();
                if (!AdSettings2.isPackageInstalled(manager, p)) {
                    i.remove();
                    cache.removeFavoriteApp(p);
                }
            }


            for (int i = 0; i < 9 && i < cacheList.size(); i++) {

                AppItem ai = new AppItem(context, (String) cacheList.get(i));
                items.add(ai);
            }
        }

        return items;
    }
}
