/*
 * Update listener that sets the hint text's alpha to each animated value, which fadeTooltip moves
 * from 0 up to 1 and back to 0.
 */
package brivanor.system.theme;

class TooltipAlphaListener implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {
    final LockScreenActivity page;

    TooltipAlphaListener(LockScreenActivity page) {
        this.page = page;
    }

    @Override
    public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animator) {
        this.page.textSlideTooltip.setAlpha((Float) animator.getAnimatedValue());
    }
}
