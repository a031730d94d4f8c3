/*
 * Click handler that routes any click on its view to the preview activity's tryFinish, which
 * decides whether the activity closes.
 */
package brivanor.system.telephone;

import android.view.View;

class CallerPreviewClickListener implements View.OnClickListener {

    final CallerPreviewActivity activity;

    CallerPreviewClickListener(CallerPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.tryFinish();
    }
}
