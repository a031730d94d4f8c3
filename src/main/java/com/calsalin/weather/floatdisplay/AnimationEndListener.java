/*
 * Animator callback that calls resetHideTimer on the shared FloatWindowHelper once an animation
 * finishes.
 */
package com.calsalin.weather.floatdisplay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {
    final FloatWindowHelper controller;

    AnimationEndListener(final FloatWindowHelper controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        controller.resetHideTimer();
    }
}
