/*
 * When the watched view's animation ends, clears the animation from the view and sets the
 * activity's shakeStarted flag back to false, so the flag reads false once the animation is over.
 */
package brivanor.system.wallpaper.activity;

import android.view.View;
import android.view.animation.Animation;

class ViewFadeOutListener implements Animation.AnimationListener {
    final PermissionPromptActivity activity;
    final View view;

    ViewFadeOutListener(PermissionPromptActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.view.clearAnimation();
        this.activity.shakeStarted.set(false);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
