/*
 * End listener for ResultAnimationTask's animator that, once the icon has flown off, re-enables
 * back navigation, removes the main background and starts the follow-up ad and animations.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import julia.color.phone.shine.wallpaper.R;

class HideAnimatorListener extends AnimatorListenerAdapter {
    final ResultAnimationTask task;

    HideAnimatorListener(ResultAnimationTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Back stays disabled until this point; the interstitial is requested before the flash and
        // rotate animations start.
        task.activity.backEnabled = true;
        task.activity.findViewById(R.id.activity_wallpaper_result_main_background).
                setVisibility(View.GONE);
        task.activity.showInterstitialAd(false);
        task.activity.startFlashAnimation();
        task.activity.startRotateAnimation();
    }
}
