/*
 * Runnable that builds a ThemeDownloader on the application context, attaches a
 * ThemeDownloadCallback2, and starts a download with the theme's subtype, remote address and id.
 */
package brivanor.system.theme;

class PreviewDownloadTask implements Runnable {
    final WallpaperPreviewActivity activity;
    final ThemeItem themeItem;

    PreviewDownloadTask(WallpaperPreviewActivity wallpaperPreviewActivity, ThemeItem themeItem) {
        this.activity = wallpaperPreviewActivity;
        this.themeItem = themeItem;
    }

    @Override
    public void run() {
        ThemeDownloader downloader = new ThemeDownloader(this.activity.getApplicationContext());
        downloader.bind(new ThemeDownloadCallback2(this));
        downloader.execute(this.themeItem.subtype, this.themeItem.remoteResAddress, this.themeItem.themeId);
    }
}
