/*
 * Click handler that leaves the auto-change screen by calling the activity's returnToMain.
 */
package brivanor.system.theme;

import android.view.View;

class AutoChangeBackClickListener implements View.OnClickListener {
    final AutoChangeActivity activity;

    AutoChangeBackClickListener(AutoChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.returnToMain();
    }
}
