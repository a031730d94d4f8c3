/*
 * Saves the auto-change settings from the screen and flips the enabled flag in one click; when
 * turning the feature on it also opens the "RST" activity with RESULT_PARAM 101 and posts
 * AutoChangeEnabledEvent, and in both cases it re-syncs the controller's bus registration
 * afterwards.
 */
package brivanor.system.theme;

import android.content.Intent;
import android.view.View;

import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.ResourceUtil;
import de.greenrobot.event.EventBus;

class AutoChangeToggleListener implements View.OnClickListener {

    final AutoChangeActivity activity;

    AutoChangeToggleListener(AutoChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The weekly radio button stores 7 days; any other selection stores 1.
        if (activity.radioGroup.getCheckedRadioButtonId() == R.id.radio_weekly) {
            PrefsStore.setInt("ac_wpe_int_dy", 7);
        } else {
            PrefsStore.setInt("ac_wpe_int_dy", 1);
        }
        PrefsStore.setBoolean("at_rd_cwi", activity.downloadOnlySwitch.isChecked());
        boolean enable = PrefsStore.getBoolean("ac_wpe_ebl", false);
        PrefsStore.setBoolean("ac_wpe_ebl", !enable);
        // enable holds the value before the flip, so true means the feature was just turned off
        // and the button offers start again.
        if (enable) {
            activity.startButton.setText(ResourceUtil.getString(R.string.start));
        } else {
            activity.startButton.setText(ResourceUtil.getString(R.string.stop));
            Intent i = new Intent(activity, DeviceUtil.getActivityClazz("RST"));
            i.putExtra("RESULT_PARAM", 101);
            activity.startActivity(i);
            EventBus.getDefault().post(new AutoChangeEnabledEvent());
        }
        AutoChangeController.getController().tryUpdateRegisterEventListener();
    }
}
