/*
 * Downloads a theme synchronously over HTTP and stores it through ThemeManager according to its
 * type, reporting progress while the body streams. execute opens the connection and schedules a
 * DownloadProgressTask every 300 ms that reads the shared byte counter. It then routes the stream
 * to the image, video or GDX saver. The listener set through bind gets onDownload with the
 * snapshot file on success, or onDownloadFailed after any exception. Either way the finally block
 * stops progress reporting, completes the tracker entry and localizes the theme object.
 */
package brivanor.system.theme;

import android.content.Context;
import android.util.Log;

import brivanor.system.download.DownloadTask;
import brivanor.system.download.DownloadTracker;
import brivanor.system.theme.dao.ThemeDatabase;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.debug.DebugConfig;
import brivanor.system.wallpaper.helper.FileUtils;
import brivanor.system.wallpaper.thread.TaskExecutor;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class ThemeDownloader {
    private DownloadListener listener;
    private final Context context;

    public ThemeDownloader(Context context) {
        this.context = context;
    }

    public ThemeDownloader bind(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The connection blocks, and Android rejects network I/O on the main thread, so this must be
     * called from a worker. params must hold the URL and then the theme name; fewer than two throw
     * before the try, so neither callback runs.
     */
    public void execute(int type, String... params) {
        PrefsStore.setBoolean("fst_dlw", false);
        String url = params[0];
        String themeName = params[1];
        DownloadProgressTask progressTask = null;

        try {
            if (DebugConfig.debug) {
                Log.d("WALLPAPER", "request theme:" + url + " -> " + themeName);
            }

            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Identity encoding keeps the body uncompressed, so the content length matches the
            // bytes actually read.
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.connect();
            int contentLength = connection.getContentLength();
            AtomicInteger downloadedBytes = new AtomicInteger();
            progressTask = new DownloadProgressTask(this, url, contentLength, downloadedBytes, themeName);

            TaskExecutor.scheduleTaskAtFixedRateIgnoringTaskRunningTime(0L, 300L, progressTask);
            InputStream inputStream = connection.getInputStream();
            // Type 1 saves HD images, 2 caches videos and 3 saves GDX data; any other type saves
            // nothing yet still reports success.
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        ThemeManager.syncSaveGDX(inputStream, themeName, this.context, downloadedBytes);
                    }
                } else {
                    ThemeManager.syncCacheVideos(inputStream, themeName, this.context, downloadedBytes);
                }
            } else {
                ThemeManager.syncSaveHDImages(inputStream, themeName, this.context, downloadedBytes);
            }

            File snapshotImage = ThemeManager.getSnapshotImage(themeName, this.context);
            FileUtils.safeClose(inputStream);
            // lockThemeDownload runs only when ThemeManager finds an object for the name.
            ThemeItem themeObject = ThemeManager.getThemeObject(themeName);
            if (themeObject != null) {
                ThemeManager.lockThemeDownload(this.context, themeObject);
            }

            if (this.listener != null) {
                this.listener.onDownload(snapshotImage);
            }

            EventBus.getDefault().post(new DownloadTask());
            // Returning here still runs the finally block but skips onDownloadFailed below.
            return;
        } catch (Exception e) {
            if (DebugConfig.debug) {
                Log.e("glide", "load timeout:" + e);
            }
        } finally {
            // stop progress reporting and store the theme locally whatever the outcome
            if (progressTask != null) {
                TaskExecutor.removeScheduledTask(progressTask);
            }

            DownloadTracker.complete(url);

            try {
                // Localizing also happens after a failure, and an error here is printed without
                // changing which callback follows.
                ThemeItem themeObject = ThemeManager.getThemeObject(themeName);
                if (themeObject != null) {
                    ThemeDatabase.localizeThemeObject(themeObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached only after an exception, since the success path returns inside the try.
        if (this.listener != null) {
            this.listener.onDownloadFailed();
        }
    }

    /**
     * Callbacks run on the thread that called execute.
     */
    public interface DownloadListener {
        void onDownload(File snapshot);

        void onDownloadFailed();
    }
}
