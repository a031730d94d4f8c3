/*
 * Starts the result screen's icon exit animation: a 500 ms accelerating 0 to 1 float animator
 * whose frames go to AlphaUpdateListener and whose end goes to HideAnimatorListener. distance is
 * how far, in pixels, the icon rises by the last frame.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;

class ResultAnimationTask implements Runnable {
    final WallpaperResultActivity activity;
    final int distance;

    ResultAnimationTask(WallpaperResultActivity activity, int distance) {
        this.activity = activity;
        this.distance = distance;
    }

    @Override
    public void run() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new AlphaUpdateListener(this));
        animator.addListener(new HideAnimatorListener(this));
        animator.start();
    }
}
