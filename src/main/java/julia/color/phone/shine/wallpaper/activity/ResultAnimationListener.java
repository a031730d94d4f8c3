package julia.color.phone.shine.wallpaper.activity;

import android.view.animation.Animation;

/**
 * Lets the user leave the result screen once its icon has finished turning.
 */
class ResultAnimationListener implements Animation.AnimationListener {
    final WallpaperResultActivity activity;

    ResultAnimationListener(WallpaperResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.backEnabled = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
