package brivanor.system.wallpaper.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears the ripple circle when it has spread.
 */
class RippleAnimatorListener extends AnimatorListenerAdapter {
    final RippleButton button;

    RippleAnimatorListener(RippleButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        button.radius = 0;
        button.invalidate();
    }
}
