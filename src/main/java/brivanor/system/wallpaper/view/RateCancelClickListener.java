package brivanor.system.wallpaper.view;

import android.view.View;

import brivanor.system.wallpaper.event.RateDialogClosedEvent;
import h.e_2;

/**
 * Cancel button handler; it dismisses the static dialog and posts the closed event.
 */
final class RateCancelClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        MenuPopup.dialog.dismiss();
        e_2.getDefault().post(new RateDialogClosedEvent());
    }
}
