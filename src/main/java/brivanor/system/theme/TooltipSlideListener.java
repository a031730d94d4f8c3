/*
 * Listener for the slide animation started by playSlideTooltip. It shows the lock icon when the
 * slide starts. At the end it hides the icon and calls fadeTooltip, which replaces the shared
 * slideAnimator with the fade.
 */
package brivanor.system.theme;

class TooltipSlideListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final LockScreenActivity page;

    TooltipSlideListener(LockScreenActivity page) {
        this.page = page;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        super.onAnimationEnd(animation);
        this.page.lockSlideTooltip.setVisibility(8);
        this.page.fadeTooltip();
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        super.onAnimationStart(animation);
        this.page.lockSlideTooltip.setVisibility(0);
    }
}
