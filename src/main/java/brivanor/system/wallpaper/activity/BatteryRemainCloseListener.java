package brivanor.system.wallpaper.activity;

import android.view.View;

class BatteryRemainCloseListener implements View.OnClickListener {

    final BatteryRemainActivity activity;

    BatteryRemainCloseListener(BatteryRemainActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the host activity on any click on the bound view.
     */
    public void onClick(View v) {

        activity.finish();
    }
}
