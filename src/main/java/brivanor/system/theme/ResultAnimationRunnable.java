/*
 * Starts a 500 ms accelerating animator from 0 to 1 on the result screen; AnimationUpdateListener
 * applies each value using the delay field as upward travel in pixels, and AnimationEndListener
 * hides the overlay and shows the ad when it finishes.
 */
package brivanor.system.theme;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;

class ResultAnimationRunnable implements Runnable {
    final int delay;
    final ResultNavigationActivity activity;

    ResultAnimationRunnable(ResultNavigationActivity activity, int delay) {
        this.activity = activity;
        this.delay = delay;
    }

    @Override
    public void run() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1.0f);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new AnimationUpdateListener(this));
        animator.addListener(new AnimationEndListener(this));
        animator.start();
    }
}
