/*
 * One-shot pre-draw listener that runs the grid's reorder animation for a recorded swap. It then
 * shows the current mobile view and replaces it with the view found for dragItemId, which it
 * hides.
 */
package com.elvodex.ui;

import android.view.View;
import android.view.ViewTreeObserver;

class DeferredSwapPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final DeferredSwapCallback callback;
    private final int targetX;
    private final int targetY;

    @Override
    public boolean onPreDraw() {
        // Unregisters itself first so it acts on one frame only; without this, every later draw
        // would replay the reorder.
        callback.gridView.getViewTreeObserver().removeOnPreDrawListener(this);
        callback.gridView.animateReorder(targetX, targetY);
        assert callback.gridView.mobileView != null;
        callback.gridView.mobileView.setVisibility(View.VISIBLE);
        // Looked up again by dragItemId after the layout pass. The previous view was made visible
        // just above, and the one found here is hidden.
        callback.gridView.mobileView = callback.gridView.findViewForId(callback.gridView.dragItemId);
        assert callback.gridView.mobileView != null;
        callback.gridView.mobileView.setVisibility(View.INVISIBLE);
        // Returning true lets this frame draw.
        return true;
    }

    DeferredSwapPreDrawListener(DeferredSwapCallback deferredswapcallback, int i, int j) {
        super();
        callback = deferredswapcallback;
        targetX = i;
        targetY = j;
    }
}
