/*
 * Opens the full preview for the activity's theme and passes its id as the "theme_id" extra.
 */
package brivanor.system.theme;

import android.content.Intent;
import android.view.View;

class WallpaperOpenListener implements View.OnClickListener {
    final WallpaperDownloadPreviewActivity activity;

    WallpaperOpenListener(WallpaperDownloadPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Subtype 3 goes to GDXPreviewActivity; every other subtype, including still and video
        // themes, goes to WallpaperPreviewActivity, whose onCreate resolves the id.
        if (activity.theme.subtype != 3) {
            intent = new Intent(activity, WallpaperPreviewActivity.class);
        } else {
            intent = new Intent(activity, GDXPreviewActivity.class);
        }
        intent.putExtra("theme_id", activity.theme.themeId);
        activity.startActivity(intent);
    }
}
