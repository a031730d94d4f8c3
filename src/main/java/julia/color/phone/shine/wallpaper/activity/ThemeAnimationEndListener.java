/*
 * Chains a shake after an animation: when the animation ends, the theme activity shakes the stored
 * view. Start and repeat events do nothing.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.view.View;
import android.view.animation.Animation;

class ThemeAnimationEndListener implements Animation.AnimationListener {
    final ThemeMainActivity activity;
    final View view;

    ThemeAnimationEndListener(ThemeMainActivity mainActivity, View targetView) {
        activity = mainActivity;
        view = targetView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.shakeView(view);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
