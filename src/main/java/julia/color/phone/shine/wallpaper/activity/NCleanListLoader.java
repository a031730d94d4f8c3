/*
 * Sets each app setting's enabled and group flags from the controller's checked list and
 * PackageLists.watchedApps, seeds defaults on the first run, sorts the list and posts a refresh to
 * the UI thread. Because it ends with runOnUiThread, run is meant for a worker thread. The
 * fragment's list is changed in place before the adapter is told.
 */
package julia.color.phone.shine.wallpaper.activity;

import java.util.Collections;
import java.util.List;

import brivanor.system.wallpaper.apps.PackageLists;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.thread.TaskExecutor;
import julia.color.phone.shine.wallpaper.dao.NCleanDao;
import julia.color.phone.shine.wallpaper.model.CleanApp;
import julia.color.phone.shine.wallpaper.notify2.NotifyCleanController;

class NCleanListLoader implements Runnable {
    final NCleanSettingFragment fragment;

    NCleanListLoader(NCleanSettingFragment ccleanSettingFragment) {
        this.fragment = ccleanSettingFragment;
    }

    @Override
    public void run() {
        // An app counts as enabled exactly when its package appears in this list.
        List<String> checked = NotifyCleanController.getController().getCheckedList();
        for (NCleanSettingFragment.AppSetting app : fragment.apps) {
            if (checked.contains(app.packageName)) {
                app.status = true;
            } else {
                app.status = false;
            }
            // Watched apps go into the false group. Every other app is grouped, which puts it
            // first after sorting.
            if (PackageLists.watchedApps.contains(app.packageName)) {
                app.group = false;
            } else {
                app.group = true;

            }
        }

        // is ncleans initd?
        if (!PrefsStore.getBoolean("nclean_list_initd", false)) {
            // mark ncleans as inited
            PrefsStore.setBoolean("nclean_list_initd", true);
            // Use default settings.
            for (NCleanSettingFragment.AppSetting app : fragment.apps) {
                // Each grouped app, that is each app outside watchedApps, is saved as a clean app
                // and shown as enabled.
                if (app.group) {
                    // add every grouped app to the clean list
                    CleanApp ca = new CleanApp();
                    ca.packageName = app.packageName;
                    NCleanDao.updateNCleanApp(ca);
                    app.status = true;
                }
            }

            NotifyCleanController.getController().getCheckedList();
        }
        // Sorting comes after the flags are final, because AppItemComparator orders by group, then
        // status, then package name.
        Collections.sort(fragment.apps, new AppItemComparator(this));

        TaskExecutor.runOnUiThread(new ListRefreshRunnable(this));
    }
}
