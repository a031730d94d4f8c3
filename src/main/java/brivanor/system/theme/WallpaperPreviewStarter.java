/*
 * Runnable that triggers WallpaperPreviewActivity.fetchFileSize when executed.
 */
package brivanor.system.theme;

class WallpaperPreviewStarter implements Runnable {
    final WallpaperPreviewActivity activity;

    WallpaperPreviewStarter(WallpaperPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchFileSize();
    }
}
