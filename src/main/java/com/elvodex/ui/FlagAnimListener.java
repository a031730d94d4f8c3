/*
 * Animator listener that locks grid scrolling while an animation runs, records lastReorderTime
 * when the animation starts, and refreshes the grid's enabled state at both start and end.
 */
package com.elvodex.ui;

class FlagAnimListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final CurveGridView gridView;

    FlagAnimListener(CurveGridView curvegridview) {
        gridView = curvegridview;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        gridView.scrollLocked = false;
        gridView.updateEnabledState();
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        gridView.scrollLocked = true;
        // Recorded at the start rather than the end, so the time marks when the reorder animation
        // began.
        gridView.lastReorderTime = System.currentTimeMillis();
        gridView.updateEnabledState();
    }
}
