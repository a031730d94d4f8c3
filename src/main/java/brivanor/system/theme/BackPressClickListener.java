/*
 * Click handler that routes a view click to the result navigation activity's back-press handling.
 */
package brivanor.system.theme;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
    final ResultNavigationActivity activity;

    BackPressClickListener(ResultNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
