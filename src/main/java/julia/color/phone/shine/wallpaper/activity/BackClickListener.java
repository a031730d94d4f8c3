/*
 * Back button handler for the notification clean screen that returns to the main activity through
 * DeviceUtil and then finishes the current one.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.view.View;

import brivanor.system.wallpaper.helper.DeviceUtil;

class BackClickListener implements View.OnClickListener {
    final NotifyCleanMainActivity activity;

    BackClickListener(NotifyCleanMainActivity notifyCleanMainActivity) {
        activity = notifyCleanMainActivity;
    }

    @Override public void onClick(View v) {
        DeviceUtil.backToMainAtivity(activity);
        activity.finish();
    }
}
