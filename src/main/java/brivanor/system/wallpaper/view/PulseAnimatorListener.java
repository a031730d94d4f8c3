package brivanor.system.wallpaper.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs the ripple after each pulse.
 */
class PulseAnimatorListener extends AnimatorListenerAdapter {
    final RippleButton button;

    PulseAnimatorListener(RippleButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        button.rippleAnimator.start();
    }
}
