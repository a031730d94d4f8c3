/*
 * Drives the result animation: for an animated value v from 0 to 1 the layout fades to alpha 1−v,
 * grows to scale 1+v and moves up by v×delay pixels, e.g. v=0.5 with delay 200 gives alpha 0.5,
 * scale 1.5 and translation −100.
 */
package brivanor.system.theme;

import android.animation.ValueAnimator;

class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ResultAnimationRunnable owner;

    AnimationUpdateListener(ResultAnimationRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float value = (Float) animation.getAnimatedValue();
        owner.activity.animateLayout.setAlpha(1 - value);
        owner.activity.animateLayout.setScaleX(1 + value);
        owner.activity.animateLayout.setScaleY(1 + value);
        owner.activity.animateLayout.setTranslationY(0 - value * owner.delay);
    }
}
