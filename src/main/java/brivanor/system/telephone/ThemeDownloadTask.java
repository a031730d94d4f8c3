/*
 * Runnable that downloads one theme's resources: it creates a ThemeDownloader on the application
 * context rather than the activity, binds a ThemeDownloadCallback, and starts it with the theme's
 * subtype, remote resource address and ID.
 */
package brivanor.system.telephone;

import brivanor.system.theme.ThemeDownloader;
import brivanor.system.theme.ThemeItem;

class ThemeDownloadTask implements Runnable {
    final CallerPreviewActivity activity;
    final ThemeItem theme;

    ThemeDownloadTask(CallerPreviewActivity activity, ThemeItem theme) {
        this.activity = activity;
        this.theme = theme;
    }

    @Override
    public void run() {
        ThemeDownloader downloader = new ThemeDownloader(activity.getApplicationContext());
        downloader.bind(new ThemeDownloadCallback(this));
        downloader.execute(theme.subtype, theme.remoteResAddress, theme.themeId);
    }
}
