/*
 * Moves the floating window sideways on each animation frame by writing the animated integer into
 * the layout params' x and passing the params to the WindowManager.
 */
package com.calsalin.weather.floatdisplay;

import android.animation.ValueAnimator;

class PositionAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final FloatWindowHelper controller;

    PositionAnimatorListener(final FloatWindowHelper controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator mAnim) {
        // Frames that arrive after the container is gone or hidden are dropped, since
        // updateViewLayout throws for a view that is not attached.
        if (controller.searchContainer == null || !controller.isShowing) {
            return;
        }
        controller.searchLayoutParams.x = (int)mAnim.getAnimatedValue();
        controller.windowManager.updateViewLayout(controller.searchContainer, controller.searchLayoutParams);
    }
}
