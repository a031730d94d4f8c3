package brivanor.system.wallpaper.view;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final RatePopupView popup;

    CancelClickListener(RatePopupView popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
