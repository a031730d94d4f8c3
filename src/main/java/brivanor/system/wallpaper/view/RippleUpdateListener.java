package brivanor.system.wallpaper.view;

import android.animation.ValueAnimator;

/**
 * Grows the ripple circle from the centre to the farther edge of the button.
 */
class RippleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RippleButton button;

    RippleUpdateListener(RippleButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        button.radius = (Float) animation.getAnimatedValue() * button.centerX * 2;
        button.invalidate();
    }
}
