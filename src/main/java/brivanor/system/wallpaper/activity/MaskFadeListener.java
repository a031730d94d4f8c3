package brivanor.system.wallpaper.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;

import brivanor.system.wallpaper.R;

class MaskFadeListener implements Animation.AnimationListener {

    final BatteryRemainActivity activity;

    MaskFadeListener(BatteryRemainActivity activity) {
        this.activity = activity;
    }

    /**
     * When the host animation starts, the mask fades from transparent to opaque over 800 ms
     * alongside it.
     */
    public void onAnimationStart(Animation animation) {
        View mask = activity.findViewById(R.id.layout_mask);
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1.0f);
        animator.setDuration(800);
        animator.addUpdateListener(new AlphaUpdateListener(this, mask));
        animator.start();
    }

    /**
     * Detaches the finished animation from the activity's root view.
     */
    public void onAnimationEnd(Animation animation) {
        activity.rootView.clearAnimation();
    }

    public void onAnimationRepeat(Animation animation) {

    }
}
