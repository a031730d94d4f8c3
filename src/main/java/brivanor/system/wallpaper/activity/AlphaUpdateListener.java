package brivanor.system.wallpaper.activity;

import android.animation.ValueAnimator;
import android.view.View;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final MaskFadeListener owner;
    final View view;

    AlphaUpdateListener(MaskFadeListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    /**
     * Applies each animated value, expected in 0..1, as the view's alpha.
     */
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (Float) animation.getAnimatedValue();
        view.setAlpha(alpha);
    }

}
