/*
 * Locks the floating icon for the length of an animation. iconView is disabled when the animation
 * starts and enabled again on cancel or end.
 */
package com.calsalin.weather.floatdisplay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationStateListener extends AnimatorListenerAdapter {
    final FloatWindowHelper controller;

    AnimationStateListener(final FloatWindowHelper controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        controller.iconView.setEnabled(true);
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        controller.iconView.setEnabled(true);
        // Android's Animator also delivers onAnimationEnd after a cancel, so the timer reset runs
        // in both cases.
        controller.resetHideTimer();
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        controller.iconView.setEnabled(false);
    }
}
