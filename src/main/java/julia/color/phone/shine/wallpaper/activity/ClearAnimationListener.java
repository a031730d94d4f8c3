/*
 * Animation listener for ThemeMainActivity that does nothing on start or repeat and, when the
 * animation ends, clears it from the view it was built with.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.view.View;
import android.view.animation.Animation;

class ClearAnimationListener implements Animation.AnimationListener {
    final View view;
    final ThemeMainActivity activity;

    ClearAnimationListener(ThemeMainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Detaches the finished animation so the view no longer holds it.
        view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
