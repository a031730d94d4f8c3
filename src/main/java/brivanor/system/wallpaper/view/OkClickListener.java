package brivanor.system.wallpaper.view;

import android.view.View;

final class OkClickListener implements View.OnClickListener {
    final RatePopupView popup;

    OkClickListener(RatePopupView popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.rateUs(popup.app);
    }
}
