/*
 * Runnable that acts only while the grid is in edit mode. It leaves edit mode when the adapter
 * holds exactly one item, restarts the wobble otherwise, and does nothing outside edit mode.
 */
package com.elvodex.ui;

class DeferredRefreshRunnable implements Runnable {
    final CurveGridView gridView;

    DeferredRefreshRunnable(CurveGridView curvegridview) {
        gridView = curvegridview;
    }

    @Override
    public void run() {
        if (gridView.inEditMode) {
            if (gridView.dragAdapter.getCount() == 1) {
                gridView.stopEditMode();
                return;
            } else {
                gridView.startWobble();
                return;
            }
        } else {
            return;
        }
    }
}
