/*
 * End listener that hands the hide work for a view to HideViewTask on the UI thread; hideOnEnd
 * tells that task whether to also fade in ThemeMainActivity's icon glow.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.view.View;
import android.view.animation.Animation;

import brivanor.system.wallpaper.thread.TaskExecutor;

class HideAnimationListener implements Animation.AnimationListener {
    final ThemeMainActivity activity;
    final View view;
    final boolean hideOnEnd;

    HideAnimationListener(ThemeMainActivity activity, View view, boolean hideOnEnd) {
        this.activity = activity;
        this.view = view;
        this.hideOnEnd = hideOnEnd;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posted through TaskExecutor's UI-thread path instead of touching the view inside the
        // callback.
        TaskExecutor.runOnUiThread(new HideViewTask(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
