/*
 * Implements ThemeDownloader.DownloadListener for a PreviewDownloadTask, receiving either the
 * downloaded File or a failure notice.
 */
package brivanor.system.theme;

import java.io.File;

class ThemeDownloadCallback2 implements ThemeDownloader.DownloadListener {
    final PreviewDownloadTask task;

    ThemeDownloadCallback2(PreviewDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onDownload(File file) {

    }

    @Override
    public void onDownloadFailed() {

    }
}
