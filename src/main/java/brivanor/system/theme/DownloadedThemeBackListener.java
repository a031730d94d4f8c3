/*
 * Click handler that sends a view click to DownloadedThemeActivity.onBackPressed, so an on-screen
 * button acts like system back.
 */
package brivanor.system.theme;

import android.view.View;

class DownloadedThemeBackListener implements View.OnClickListener {
    final DownloadedThemeActivity activity;

    DownloadedThemeBackListener(DownloadedThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
