/*
 * Animator listener that blocks grid touches while an animation runs. At the end it unlocks
 * touches, refreshes the enabled state and resets the drag state.
 */
package com.elvodex.ui;

class ShowAnimListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final CurveGridView gridView;

    ShowAnimListener(CurveGridView curvegridview) {
        gridView = curvegridview;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        gridView.touchLocked = false;
        gridView.updateEnabledState();
        // Drag state is reset only after the lock is lifted and the enabled state is refreshed.
        gridView.resetDragState();
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        gridView.touchLocked = true;
        gridView.updateEnabledState();
    }
}
