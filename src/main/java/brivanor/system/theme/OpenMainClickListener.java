/*
 * Click handler that starts the activity DeviceUtil resolves for "MAIN" from the result navigation
 * screen, without finishing the current activity.
 */
package brivanor.system.theme;

import android.content.Intent;
import android.view.View;

import brivanor.system.wallpaper.helper.DeviceUtil;

class OpenMainClickListener implements View.OnClickListener {
    final ResultNavigationActivity activity;

    OpenMainClickListener(ResultNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, DeviceUtil.getActivityClazz("MAIN")));
    }
}
