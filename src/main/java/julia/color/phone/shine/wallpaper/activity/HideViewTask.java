/*
 * UI-thread step for HideAnimationListener: clears the finished animation, removes the view from
 * layout and, when hideOnEnd is set, fades in the icon glow with argument 1.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.view.View;

class HideViewTask implements Runnable {
    final HideAnimationListener owner;

    HideViewTask(HideAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.view.clearAnimation();
        owner.view.setVisibility(View.GONE);
        if (owner.hideOnEnd) {
            owner.activity.fadeInIconGlow(1);
        }
    }
}
