/*
 * When the result animation finishes, marks the activity's ad as loaded, removes the animated
 * background overlay, and shows the native ad only if its proxy reports ready; otherwise no ad is
 * shown at this point.
 */
package brivanor.system.theme;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class AnimationEndListener extends AnimatorListenerAdapter {
    final ResultAnimationRunnable owner;

    AnimationEndListener(ResultAnimationRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.activity.adLoaded = true;
        owner.activity.findViewById(R.id.layout_animate_background).setVisibility(View.GONE);
        if (owner.activity.nativeProxy.isReady()) {
            owner.activity.nativeProxy.showAd();
        }
    }
}
