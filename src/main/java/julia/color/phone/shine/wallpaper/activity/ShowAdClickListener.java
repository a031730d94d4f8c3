/*
 * Click handler that asks the theme activity to fade the given ad view with true as the flag,
 * where HideAdClickListener passes false.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.view.View;

class ShowAdClickListener implements View.OnClickListener {
    final ThemeMainActivity activity;
    final View view;

    ShowAdClickListener(ThemeMainActivity mainActivity, View adview) {
        activity = mainActivity;
        view = adview;
    }

    @Override
    public void onClick(View v) {
        activity.fadeInView(view, true);
    }
}
