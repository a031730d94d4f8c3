/*
 * Runs on each global layout pass of the 1px touch view and records in the manager whether that
 * view is as tall as the screen, which the manager keeps as its full-screen flag.
 */
package com.elvodex;

import android.view.ViewTreeObserver;

import com.elvodex.util.AppLog;

class FullScreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FullScreenWindowManager manager;

    FullScreenLayoutListener(FullScreenWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public void onGlobalLayout() {
        // The visible frame is fetched again on each pass until its top edge is above zero; after
        // that the stored frame is kept.
        if (manager.visibleFrame.top <= 0) {
            manager.touchView.getWindowVisibleDisplayFrame(manager.visibleFrame);
        }
        int height = manager.touchView.getHeight();
        // Either screen size counts, so both orientations are covered: on a 1080x1920 screen a
        // height of 1920 or 1080 means full screen, while 1857 does not.
        manager.isFullScreen = (height == manager.screenHeight || height == manager.screenWidth);
        AppLog.debug(FullScreenWindowManager.TAG, "onGlobalLayout, is full screen:" + manager.isFullScreen);
    }
}
