/*
 * Download listener bound to one ThemeDownloadTask; both of its callbacks, success with the
 * downloaded file and failure, return without doing anything.
 */
package brivanor.system.telephone;

import brivanor.system.theme.ThemeDownloader;

import java.io.File;

class ThemeDownloadCallback implements ThemeDownloader.DownloadListener {

    final ThemeDownloadTask downloadTask;

    ThemeDownloadCallback(ThemeDownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onDownload(File file) {
    }

    @Override
    public void onDownloadFailed() {
    }
}
