/*
 * Back button handler for WallpaperResultActivity that routes the tap through onBackPressed, so
 * any override there applies.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.view.View;

class ResultBackClickListener implements View.OnClickListener {
    final WallpaperResultActivity activity;

    ResultBackClickListener(WallpaperResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
