/*
 * Animation update listener for ThemeListActivity that uses one animated float to slide a view
 * sideways and cross-fade two others.
 */
package brivanor.system.theme;

import android.animation.ValueAnimator;
import android.view.View;

class ThemeListScrollAnimator implements ValueAnimator.AnimatorUpdateListener {
    final ThemeListActivity activity;
    final View slideView;
    final View fadeOutView;
    final View fadeInView;

    ThemeListScrollAnimator(ThemeListActivity activity, View slideView, View fadeOutView, View fadeInView) {
        this.activity = activity;
        this.slideView = slideView;
        this.fadeOutView = fadeOutView;
        this.fadeInView = fadeInView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values or this cast fails. For ratio 0.5, slideView
        // moves 40 px, fadeOutView alpha becomes 0.35 and fadeInView alpha becomes 0.65.
        float ratio = (Float)animation.getAnimatedValue();
        slideView.setTranslationX(80.0F * ratio);
        fadeOutView.setAlpha(0.5F - ratio * 0.3F);
        fadeInView.setAlpha(ratio * 0.3F + 0.5F);
    }
}
