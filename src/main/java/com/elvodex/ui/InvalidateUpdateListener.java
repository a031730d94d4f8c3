/*
 * Animator update listener that only invalidates the grid on each frame, so the grid redraws from
 * whatever state the animation changed.
 */
package com.elvodex.ui;

class InvalidateUpdateListener implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {
    final CurveGridView gridView;

    InvalidateUpdateListener(CurveGridView curvegridview) {
        gridView = curvegridview;
    }

    @Override
    public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator i) {
        gridView.invalidate();
    }
}
