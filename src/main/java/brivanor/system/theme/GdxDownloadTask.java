/*
 * Runnable that builds a ThemeDownloader on the application context, attaches a
 * ThemeDownloadListener, and starts a download with the theme's subtype, remote address and id.
 */
package brivanor.system.theme;

class GdxDownloadTask implements Runnable {
    final GDXPreviewActivity activity;
    final ThemeItem themeItem;

    GdxDownloadTask(GDXPreviewActivity gdxPreviewActivity, ThemeItem themeItem) {
        this.activity = gdxPreviewActivity;
        this.themeItem = themeItem;
    }

    @Override
    public void run() {
        ThemeDownloader downloader = new ThemeDownloader(this.activity.getApplicationContext());
        downloader.bind(new ThemeDownloadListener(this));
        downloader.execute(this.themeItem.subtype, this.themeItem.remoteResAddress, this.themeItem.themeId);
    }
}
