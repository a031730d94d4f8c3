/*
 * Treats a click as the back key by delegating to the preview activity's onBackPressed.
 */
package brivanor.system.theme;

import android.view.View;

class DownloadPreviewBackListener implements View.OnClickListener {
    final WallpaperDownloadPreviewActivity activity;

    DownloadPreviewBackListener(WallpaperDownloadPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
