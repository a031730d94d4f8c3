/*
 * Click listener that closes its UploadMaterialActivity by calling finish and does nothing else.
 */
package brivanor.system.theme;

import android.view.View;

class UploadCloseListener implements View.OnClickListener {

    final UploadMaterialActivity activity;

    UploadCloseListener(UploadMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
