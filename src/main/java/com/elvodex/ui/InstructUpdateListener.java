/*
 * Copies each animated frame value, which must be a Float, into SlideInstructView's rippleRadius
 * and requests a redraw with postInvalidate.
 */
package com.elvodex.ui;

import com.nineoldandroids.animation.ValueAnimator;

class InstructUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SlideInstructView instructView;

    InstructUpdateListener(SlideInstructView instructView) {
        this.instructView = instructView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        instructView.rippleRadius = (Float) animation.getAnimatedValue();
        instructView.postInvalidate();
    }
}
