/*
 * Listener for the fade animation started by fadeTooltip. It shows the hint text when the fade
 * starts. At the end it sets both the tooltip layout and the text to gone (8), which ends the
 * tooltip sequence.
 */
package brivanor.system.theme;

class TooltipFadeListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final LockScreenActivity page;

    TooltipFadeListener(LockScreenActivity page) {
        this.page = page;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        super.onAnimationEnd(animation);
        this.page.slideTooltipLayout.setVisibility(8);
        this.page.textSlideTooltip.setVisibility(8);
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        super.onAnimationStart(animation);
        this.page.textSlideTooltip.setVisibility(0);
    }
}
