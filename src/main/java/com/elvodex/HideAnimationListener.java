/*
 * Runs when the menu's exit animation ends: it takes the menu window off screen, closes
 * EmptyActivity and, if asked, adds the edge triggers back.
 */
package com.elvodex;

import android.view.animation.Animation;

import com.elvodex.util.AnimationEndListener;

class HideAnimationListener extends AnimationEndListener {
    final FullScreenWindowManager owner;
    final boolean reshowTriggers;

    HideAnimationListener(FullScreenWindowManager owner, boolean reshowTriggers) {
        this.owner = owner;
        this.reshowTriggers = reshowTriggers;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        owner.windowManager.removeView(owner.mainLayout);
        EmptyActivity.close(owner.context);
        if (reshowTriggers) {
            // false reuses the trigger views that already exist rather than forcing a rebuild.
            owner.showTriggerView2(false);
        }
    }
}
