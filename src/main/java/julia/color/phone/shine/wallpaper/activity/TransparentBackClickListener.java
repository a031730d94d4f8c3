/*
 * Back button handler for TransparentPhoneActivity that routes the tap through the activity's
 * onBackPressed, so any override there also applies.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.view.View;

class TransparentBackClickListener implements View.OnClickListener {
    final TransparentPhoneActivity activity;

    TransparentBackClickListener(TransparentPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
