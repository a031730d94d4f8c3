/*
 * Animator callback that fades the grid's title paint by the animated value and then redraws the
 * grid on each frame.
 */
package com.elvodex.ui;

class AlphaUpdateListener implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {
    final CurveGridView gridView;

    AlphaUpdateListener(CurveGridView curvegridview) {
        gridView = curvegridview;
    }

    @Override
    public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator i) {
        if (gridView.titlePaint != null) {
            // The animated Float is scaled by 255 and truncated, so 0.5 gives alpha 127.
            gridView.titlePaint.setAlpha((int) (((Float) i.getAnimatedValue()).floatValue() * 255F));
        }
        gridView.postInvalidate();
    }
}
