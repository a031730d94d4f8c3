/*
 * Keeps download progress for the whole process in a static concurrent map keyed by theme id.
 * update creates an entry on the first report and overwrites the counts on later ones, and
 * complete marks an entry finished. isThemeDownloading and getDownloadPercent read the entry and
 * return false or 0 for an id they don't know. update never touches the finished flag, and this
 * class never removes an entry.
 */
package brivanor.system.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadTracker {
    public static Map<String, DownloadProgress> tasks = new ConcurrentHashMap<String, DownloadProgress>();

    public static void complete(String themeId) {
        if (tasks.containsKey(themeId)) {
            DownloadProgress progress = tasks.get(themeId);
            progress.finished = true;
        }
    }

    public static boolean isThemeDownloading(String themeId) {
        if (tasks.containsKey(themeId)) {
            DownloadProgress progress = tasks.get(themeId);
            return !progress.finished;
        }

        return false;
    }

    public static int getDownloadPercent(String themeId) {
        if (tasks.containsKey(themeId)) {
            DownloadProgress progress = tasks.get(themeId);
            return progress.getPercent();
        }

        return 0;
    }

    /**
     * Returns the stored object itself, so a caller holding it sees later updates and complete
     * calls.
     */
    public static DownloadProgress update(String themeId, long total, long downloaded) {
        if (tasks.containsKey(themeId)) {
            DownloadProgress progress = tasks.get(themeId);
            progress.total = total;
            progress.downloaded = downloaded;
        } else {
            DownloadProgress progress = new DownloadProgress();
            progress.total = total;
            progress.downloaded = downloaded;
            tasks.put(themeId, progress);
        }

        return tasks.get(themeId);
    }
}
