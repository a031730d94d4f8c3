/*
 * Closes the download preview through onBackPressed, so it behaves the same as the back key.
 */
package brivanor.system.theme;

import android.view.View;

class DownloadPreviewCloseListener implements View.OnClickListener {
    final WallpaperDownloadPreviewActivity activity;

    DownloadPreviewCloseListener(WallpaperDownloadPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
