package brivanor.system.wallpaper.view;

import android.view.View;

final class Star3ClickListener implements View.OnClickListener {
    final RatePopupView popup;

    Star3ClickListener(RatePopupView popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.updateStars(3, popup.app);
    }
}
