/*
 * Update listener that moves the lock slide icon horizontally to each animated value, which
 * playSlideTooltip runs between −100 dp and 100 dp.
 */
package brivanor.system.theme;

class SlideTranslationListener implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {
    final LockScreenActivity page;

    SlideTranslationListener(LockScreenActivity page) {
        this.page = page;
    }

    @Override
    public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animator) {
        this.page.lockSlideTooltip.setTranslationX((Float) animator.getAnimatedValue());
    }
}
