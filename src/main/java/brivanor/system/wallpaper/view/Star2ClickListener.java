package brivanor.system.wallpaper.view;

import android.view.View;

final class Star2ClickListener implements View.OnClickListener {
    final RatePopupView popup;

    Star2ClickListener(RatePopupView popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.updateStars(2, popup.app);
    }
}
