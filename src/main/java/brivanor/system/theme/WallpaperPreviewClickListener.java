/*
 * Click handler that asks WallpaperPreviewActivity to finish. finishIfNotDownloading decides
 * whether a running download prevents closing.
 */
package brivanor.system.theme;

import android.view.View;

class WallpaperPreviewClickListener implements View.OnClickListener {
    final WallpaperPreviewActivity activity;

    WallpaperPreviewClickListener(WallpaperPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishIfNotDownloading();
    }
}
