/*
 * Runs when a ripple animation ends. Unless keepRippleOnEnd is set, it resets the radius to zero
 * and the alpha to initialRippleAlpha. It runs endAction only when that action is non-null and
 * runEndAction is true, and in every case it clears the child's pressed state.
 */
package brivanor.system.wallpaper.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RippleEndListener extends AnimatorListenerAdapter {

    final RippleFrameLayout layout;
    final Runnable endAction;

    RippleEndListener(RippleFrameLayout layout, Runnable endAction) {
        this.layout = layout;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.layout.keepRippleOnEnd) {
            this.layout.setRadius(0.0F);
            this.layout.setRippleAlpha(this.layout.initialRippleAlpha);
        }
        if (endAction != null && this.layout.runEndAction) {
            endAction.run();
        }
        this.layout.childView.setPressed(false);
    }
}
