/*
 * Stores each animated value from the splash progress animator on the activity, then posts a
 * runnable that applies it to the progress bar on the UI thread.
 */
package brivanor.system.telephone;

import android.animation.ValueAnimator;

import brivanor.system.wallpaper.thread.TaskExecutor;

class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final PandaCallerSplashActivity activity;

    ProgressAnimatorUpdateListener(final PandaCallerSplashActivity activity) {
        this.activity = activity;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        activity.animatedProgress = (Integer)animation.getAnimatedValue();
        TaskExecutor.runOnUiThread(new ProgressUpdateRunnable(this));
    }
}
