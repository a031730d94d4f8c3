/*
 * Relays a tap on the rating dialog's OK button to MenuPopup.submitRating, using the context
 * captured when the dialog was shown.
 */
package brivanor.system.wallpaper.view;

import android.content.Context;
import android.view.View;

final class RateOkClickListener implements View.OnClickListener {

    final Context context;

    RateOkClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        MenuPopup.submitRating(context);
    }
}
