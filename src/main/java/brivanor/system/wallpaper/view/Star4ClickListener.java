package brivanor.system.wallpaper.view;

import android.view.View;

final class Star4ClickListener implements View.OnClickListener {
    final RatePopupView popup;

    Star4ClickListener(RatePopupView popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.updateStars(4, popup.app);
    }
}
