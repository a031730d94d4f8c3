/*
 * Runnable that calls startFadeOut on the shared FloatWindowHelper when it runs.
 */
package com.calsalin.weather.floatdisplay;

class DelayedPositionRunnable implements Runnable {
    final FloatWindowHelper controller;

    DelayedPositionRunnable(final FloatWindowHelper controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.startFadeOut();
    }
}
