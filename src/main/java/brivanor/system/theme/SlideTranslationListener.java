package brivanor.system.theme;

class SlideTranslationListener implements e.d.a.I.b_2 {
    final LockScreenActivity page;

    SlideTranslationListener(LockScreenActivity page) {
        this.page = page;
    }

    @Override
    public void onAnimationUpdate(e.d.a.I animator) {
        // The animated value must be a Float; it becomes the lock tooltip's X offset.
        this.page.lockSlideTooltip.setTranslationX((Float) animator.getAnimatedValue());
    }
}
