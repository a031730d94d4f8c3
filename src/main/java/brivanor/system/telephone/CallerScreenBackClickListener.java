/*
 * Click handler that treats a tap on its view as the system back action by calling the activity's
 * onBackPressed.
 */
package brivanor.system.telephone;

import android.view.View;

class CallerScreenBackClickListener implements View.OnClickListener {
    final CallerScreenMainActivity activity;

    CallerScreenBackClickListener(CallerScreenMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
