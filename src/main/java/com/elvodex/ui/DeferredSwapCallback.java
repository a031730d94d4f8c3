/*
 * Swap callback that puts off the reorder animation until the grid's next pre-draw pass and passes
 * both ints on to a DeferredSwapPreDrawListener.
 */
package com.elvodex.ui;

class DeferredSwapCallback implements PositionCallback {
    final CurveGridView gridView;

    DeferredSwapCallback(CurveGridView curvegridview) {
        gridView = curvegridview;
    }

    @Override
    public void onSwap(int i, int j) {
        gridView.getViewTreeObserver().addOnPreDrawListener(new DeferredSwapPreDrawListener(this, i, j));
    }
}
