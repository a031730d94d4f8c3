/*
 * Wraps an optional animator listener for SlideInstructView. Every start, repeat, cancel and end
 * callback is forwarded to the wrapped listener when it is non-null. On end, the view's
 * selectedIndex is also set to the target state given at construction.
 */
package com.elvodex.ui;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class InstructAnimatorListener extends AnimatorListenerAdapter {
    final SlideInstructView instructView;
    final AnimatorListenerAdapter listener;
    final int targetState;

    InstructAnimatorListener(SlideInstructView instructView, AnimatorListenerAdapter listener, int targetState) {
        this.instructView = instructView;
        this.listener = listener;
        this.targetState = targetState;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (listener != null) {
            listener.onAnimationCancel(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
        // Runs after the wrapped onAnimationEnd, so that callback still sees the old
        // selectedIndex. A cancelled animation also reaches here, because the animator calls
        // onAnimationEnd after onAnimationCancel.
        instructView.selectedIndex = targetState;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (listener != null) {
            listener.onAnimationRepeat(animation);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (listener != null) {
            listener.onAnimationStart(animation);
        }
    }
}
