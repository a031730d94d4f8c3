package brivanor.system.wallpaper.view;

import android.view.View;

final class Star1ClickListener implements View.OnClickListener {
    final RatePopupView popup;

    Star1ClickListener(RatePopupView popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.updateStars(1, popup.app);
    }
}
