/*
 * Swap callback that queues a SwapPreDrawListener holding the current mobile view. It then looks
 * mobileView up again from dragItemId, so the pre-draw step can hide the new view.
 */
package com.elvodex.ui;

class TransitionStarter implements PositionCallback {
    final CurveGridView gridView;

    @Override
    public void onSwap(int i, int j) {
        assert gridView.mobileView != null;
        gridView.getViewTreeObserver().addOnPreDrawListener(new SwapPreDrawListener(this, gridView.mobileView, i, j));
        // Runs after the listener has captured the old view, so the listener keeps the previous
        // view and the grid holds the new one.
        gridView.mobileView = gridView.findViewForId(gridView.dragItemId);
    }

    TransitionStarter(CurveGridView curvegridview) {
        gridView = curvegridview;
    }
}
