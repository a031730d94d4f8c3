/*
 * Runnable that reloads the preview ad without refresh. It does nothing in free-download mode,
 * once the activity is finishing, or while the activity is inactive.
 */
package brivanor.system.theme;

class PreviewAdRefreshTask implements Runnable {
    final WallpaperPreviewActivity activity;

    PreviewAdRefreshTask(WallpaperPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.freeDownload) {
            if (this.activity.isFinishing()) {
                return;
            }

            if (this.activity.active) {
                this.activity.reloadAdNoRefresh();
            }
        }

    }
}
