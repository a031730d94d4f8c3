package brivanor.system.theme;

class TooltipAlphaListener implements e.d.a.I.b_2 {
    final LockScreenActivity page;

    TooltipAlphaListener(LockScreenActivity page) {
        this.page = page;
    }

    @Override
    public void onAnimationUpdate(e.d.a.I animator) {
        // The animated Float value becomes the tooltip text's alpha.
        this.page.textSlideTooltip.setAlpha((Float) animator.getAnimatedValue());
    }
}
