/*
 * Runnable that reloads WallpaperPreviewActivity's ad without refresh. It does nothing if the
 * download is free, the activity is finishing or the activity is not active.
 */
package brivanor.system.theme;

class WallpaperActiveChecker implements Runnable {
    final WallpaperPreviewActivity activity;

    WallpaperActiveChecker(WallpaperPreviewActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        if (activity.freeDownload || activity.isFinishing() || !activity.active)
            return;
        activity.reloadAdNoRefresh();
    }
}
