/*
 * When run, shows the floating window if the stored flags and the helper both allow it, and
 * otherwise makes the helper refresh.
 */
package com.calsalin.weather.floatdisplay;

import app.foreground.ForegroundAppMonitor;

class WindowCheckRunnable implements Runnable {
    final FloatWindowHelper controller;

    WindowCheckRunnable(final FloatWindowHelper controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (FloatDisplayController.getFloatSearchWindowIsShow(controller.context)
                && FloatWindowHelper.getInstance(controller.context).canShowFloatWindow()) {
            // The helper is removed before being added again as a ForegroundAppMonitor listener,
            // and then asked to show the window.
            ForegroundAppMonitor.getInstance(controller.context).removeListener(controller);
            ForegroundAppMonitor.getInstance(controller.context).addListener(controller);
            controller.showIfNotShown();
        } else {
            controller.refresh();
        }
    }
}
