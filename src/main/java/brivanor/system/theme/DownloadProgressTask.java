/*
 * Periodic progress reporter for a theme download. ThemeDownloader schedules it every 300 ms, and
 * each run feeds the live byte counter into DownloadTracker. It then posts the resulting percent,
 * tagged with the theme name, as a DownloadRequest on the default EventBus.
 */
package brivanor.system.theme;

import brivanor.system.download.DownloadProgress;
import brivanor.system.download.DownloadRequest;
import brivanor.system.download.DownloadTracker;
import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicInteger;

class DownloadProgressTask implements Runnable {
    final ThemeDownloader downloader;
    final String url;
    /**
     * Taken from getContentLength, so it is -1 when the server sends no length, and it is passed
     * on unchanged.
     */
    final int totalSize;
    final AtomicInteger downloadedBytes;
    final String themeName;

    DownloadProgressTask(ThemeDownloader downloader, String url, int totalSize, AtomicInteger downloadedBytes,
            String themeName) {
        this.downloader = downloader;
        this.url = url;
        this.totalSize = totalSize;
        this.downloadedBytes = downloadedBytes;
        this.themeName = themeName;
    }

    @Override
    public void run() {
        DownloadProgress progress = DownloadTracker.update(this.url, this.totalSize, this.downloadedBytes.get());
        DownloadRequest request = new DownloadRequest(this.themeName, progress.getPercent());
        EventBus.getDefault().post(request);
    }
}
