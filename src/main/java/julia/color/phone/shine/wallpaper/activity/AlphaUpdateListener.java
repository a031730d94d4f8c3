/*
 * Per-frame callback for ResultAnimationTask's 0 to 1 animation that fades the result icon
 * container out while growing it up to double size and lifting it by the task's distance.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.animation.ValueAnimator;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ResultAnimationTask task;

    AlphaUpdateListener(ResultAnimationTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // At fraction 0.5 with distance 200: alpha 0.5, scale 1.5, translationY -100.
        float animFraction = (Float) animation.getAnimatedValue();
        task.activity.iconContainer.setAlpha(1 - animFraction);
        task.activity.iconContainer.setScaleX(1 + animFraction);
        task.activity.iconContainer.setScaleY(1 + animFraction);
        task.activity.iconContainer.setTranslationY(0 - animFraction * task.distance);

    }
}
