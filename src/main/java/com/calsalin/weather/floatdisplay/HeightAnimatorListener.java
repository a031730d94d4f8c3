/*
 * Update listener that gives each frame's integer value to the suspension view, as its height and,
 * divided by DensityProvider.getDensity, as its alpha. At density 2, a value of 1 gives alpha 0.5.
 * The animator must produce Integer values for the casts to hold.
 */
package com.calsalin.weather.floatdisplay;

import android.animation.ValueAnimator;

class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final FloatWindowHelper controller;

    HeightAnimatorListener(final FloatWindowHelper controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator mAnim) {
        final float alpha = (float)((int)mAnim.getAnimatedValue()) / DensityProvider.getDensity(controller.context);
        controller.suspensionView.setAlpha(alpha);
        controller.suspensionView.setHeight((int)mAnim.getAnimatedValue());
    }
}
