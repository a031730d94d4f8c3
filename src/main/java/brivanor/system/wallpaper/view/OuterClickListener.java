/*
 * Forwards a click to the host popup's rateUs, passing along the host's own app field.
 */
package brivanor.system.wallpaper.view;

import android.view.View;

class OuterClickListener implements View.OnClickListener {

    final RatePopupView host;

    OuterClickListener(RatePopupView popup) {
        this.host = popup;
    }

    @Override
    public void onClick(View v) {
        this.host.rateUs(host.app);
    }
}
