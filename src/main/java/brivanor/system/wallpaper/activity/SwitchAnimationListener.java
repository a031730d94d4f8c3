/*
 * Drives the looping switch hint in PermissionIntroActivity. On start it shows the hand and the
 * default switch background. On end it counts the pass, hides the hand and shows the allowed
 * background. Then, 800 ms later, it posts AnimationStepRunnable, which replays the hint or
 * finishes the activity.
 */
package brivanor.system.wallpaper.activity;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import brivanor.system.wallpaper.R;

class SwitchAnimationListener implements Animation.AnimationListener {
    final PermissionIntroActivity activity;
    final TranslateAnimation firstAnimation;
    final TranslateAnimation secondAnimation;

    SwitchAnimationListener(PermissionIntroActivity activity, TranslateAnimation firstAnimation, TranslateAnimation secondAnimation) {
        this.activity = activity;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.activity.handImage.setVisibility(View.VISIBLE);
        this.activity.switchButtonBg.setBackgroundResource(R.drawable.permission_switch_bg);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The counter lives on the activity so that AnimationStepRunnable can end the loop once it
        // reaches 6.
        ++this.activity.animationCount;
        this.activity.handImage.setVisibility(View.INVISIBLE);
        this.activity.switchButtonBg.setBackgroundResource(R.drawable.permission_switch_bg_allow);
        new Handler().postDelayed(new AnimationStepRunnable(SwitchAnimationListener.this), 800l);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
