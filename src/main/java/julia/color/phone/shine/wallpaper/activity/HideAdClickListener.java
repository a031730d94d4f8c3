/*
 * Click handler that asks the theme activity to fade the given ad view with false as the flag, the
 * counterpart of ShowAdClickListener.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.view.View;

class HideAdClickListener implements View.OnClickListener {
    final ThemeMainActivity activity;

    final View view;

    HideAdClickListener(ThemeMainActivity mainActivity, View adview) {
        activity = mainActivity;
        view = adview;
    }


    @Override
    public void onClick(View v) {
        activity.fadeInView(view, false);
    }
}
