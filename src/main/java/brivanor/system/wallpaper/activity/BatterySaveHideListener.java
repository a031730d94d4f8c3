package brivanor.system.wallpaper.activity;

import android.view.View;
import android.view.animation.Animation;

class BatterySaveHideListener implements Animation.AnimationListener {

    final BatterySaveActivity activity;

    BatterySaveHideListener(BatterySaveActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animation animation) {

    }

    /**
     * Once the hide animation ends, removes the line view from layout and cancels its animation
     * set.
     */
    public void onAnimationEnd(Animation animation) {
        activity.lineView.setVisibility(View.GONE);
        activity.lineAnimationSet.cancel();
    }

    public void onAnimationRepeat(Animation animation) {
    }

}
