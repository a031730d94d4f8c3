/*
 * Closes the rating dialog without opening the store: it dismisses MenuPopup's shared dialog, then
 * posts RateDialogClosedEvent so subscribers learn it is gone.
 */
package brivanor.system.wallpaper.view;

import android.view.View;

import brivanor.system.wallpaper.event.RateDialogClosedEvent;
import de.greenrobot.event.EventBus;

final class RateCancelClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        MenuPopup.dialog.dismiss();
        EventBus.getDefault().post(new RateDialogClosedEvent());
    }
}
