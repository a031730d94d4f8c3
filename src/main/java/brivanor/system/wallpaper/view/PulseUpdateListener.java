package brivanor.system.wallpaper.view;

import android.animation.ValueAnimator;

/**
 * Fades the button's fill from its blue to a lighter blue and back.
 */
class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RippleButton button;

    PulseUpdateListener(RippleButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        float wave = fraction < 0.5f ? fraction * 2 : (1 - fraction) * 2;
        button.rippleColor = (Integer) button.colorEvaluator.evaluate(wave, 0xFF3639ED, 0xFF6F72F2);
        button.invalidate();
    }
}
