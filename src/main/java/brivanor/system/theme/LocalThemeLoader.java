/*
 * Reads all stored themes from ThemeDatabase on the thread that runs it. It then posts an
 * UpdateListTask carrying that list to the UI thread.
 */
package brivanor.system.theme;

import java.util.List;

import brivanor.system.theme.dao.ThemeDatabase;
import brivanor.system.wallpaper.thread.TaskExecutor;

class LocalThemeLoader implements Runnable {
    final DownloadedThemeActivity activity;

    LocalThemeLoader(DownloadedThemeActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        List<ThemeItem> items = ThemeDatabase.getLocalizedThemeList();
        final UpdateListTask task = new UpdateListTask(this, items);
        TaskExecutor.runOnUiThread(task);
    }
}
