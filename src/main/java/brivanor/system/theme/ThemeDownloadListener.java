/*
 * Download listener attached by GdxDownloadTask; both callbacks have empty bodies, so a finished
 * or failed download triggers nothing here.
 */
package brivanor.system.theme;

import java.io.File;

class ThemeDownloadListener implements ThemeDownloader.DownloadListener {
    final GdxDownloadTask owner;

    ThemeDownloadListener(GdxDownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onDownload(File file) {
    }

    @Override
    public void onDownloadFailed() {
    }
}
