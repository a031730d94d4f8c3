package brivanor.system.theme;

/**
 * Chains the slide into the fade: the lock tooltip shows on start, hides on end, then fadeTooltip
 * runs.
 */
class TooltipSlideListener extends e.d.a.b_2 {
    final LockScreenActivity page;

    TooltipSlideListener(LockScreenActivity page) {
        this.page = page;
    }

    @Override
    public void onAnimationEnd(e.d.a.a_2 animation) {
        super.onAnimationEnd(animation);
        this.page.lockSlideTooltip.setVisibility(8);
        this.page.fadeTooltip();
    }

    @Override
    public void onAnimationStart(e.d.a.a_2 animation) {
        super.onAnimationStart(animation);
        this.page.lockSlideTooltip.setVisibility(0);
    }
}
