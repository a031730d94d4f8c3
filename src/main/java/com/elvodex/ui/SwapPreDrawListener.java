/*
 * One-shot pre-draw listener that starts the grid's reorder animation for a swap. It makes the
 * previously dragged view visible again and hides the current mobile view, if there is one.
 */
package com.elvodex.ui;

import android.view.View;
import android.view.ViewTreeObserver;

class SwapPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TransitionStarter starter;
    private final View view;
    private final int targetX;
    private final int targetY;

    @Override
    public boolean onPreDraw() {
        // Unregisters itself first so the reorder runs on one frame only.
        starter.gridView.getViewTreeObserver().removeOnPreDrawListener(this);
        starter.gridView.animateReorder(targetX, targetY);
        view.setVisibility(View.VISIBLE);
        if (starter.gridView.mobileView != null) {
            starter.gridView.mobileView.setVisibility(View.INVISIBLE);
        }
        // Returning true lets this frame draw.
        return true;
    }

    SwapPreDrawListener(TransitionStarter transitionstarter, View view1, int i, int j) {
        super();
        starter = transitionstarter;
        view = view1;
        targetX = i;
        targetY = j;
    }
}
