package brivanor.system.wallpaper.view;

import android.view.View;

final class Star5ClickListener implements View.OnClickListener {
    final RatePopupView popup;

    Star5ClickListener(RatePopupView popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.updateStars(5, popup.app);
    }
}
