package brivanor.system.wallpaper.view;

import android.animation.ValueAnimator;

class ShimmerMaskUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ShimmerFrameLayout shimmerLayout;

    ShimmerMaskUpdateListener(ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    final public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Clamped to 0..1 so the offset never overshoots either end.
        float fraction = Math.max(0.0f, Math.min(1.0f, (Float) valueAnimator.getAnimatedValue()));
        float alpha = 1.0f;

        // The alpha -= fraction here must stay before the Y line, which reuses alpha as 1 -
        // fraction. With fraction 0.25, fromX 0 and toX 200, the X offset is 50.
        shimmerLayout.setMaskOffsetX((int) (shimmerLayout.maskTranslation.fromX * (alpha -= fraction) + shimmerLayout.maskTranslation.toX * fraction));
        shimmerLayout.setMaskOffsetY((int) (shimmerLayout.maskTranslation.fromY * alpha + shimmerLayout.maskTranslation.toY * fraction));
    }
}
