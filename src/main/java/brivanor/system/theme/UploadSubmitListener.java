/*
 * Click listener that passes any click on to the activity's sendMaterialEmail; the clicked view is
 * not used.
 */
package brivanor.system.theme;

import android.view.View;

class UploadSubmitListener implements View.OnClickListener {

    final UploadMaterialActivity activity;

    UploadSubmitListener(UploadMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendMaterialEmail();
    }
}
