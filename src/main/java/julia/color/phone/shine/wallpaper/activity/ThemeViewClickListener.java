/*
 * Click handler that shakes the stored view through the theme activity's shakeView. The stored
 * view need not be the one that was clicked.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.view.View;

class ThemeViewClickListener implements View.OnClickListener {
    final ThemeMainActivity activity;
    final View view;

    ThemeViewClickListener(ThemeMainActivity mainActivity, View dropMenuGroup1) {
        activity = mainActivity;
        view = dropMenuGroup1;
    }
    @Override public void onClick(View v) {
        activity.shakeView(view);
    }
}
