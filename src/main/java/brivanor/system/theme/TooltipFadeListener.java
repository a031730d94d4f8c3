package brivanor.system.theme;

class TooltipFadeListener extends e.d.a.b_2 {
    final LockScreenActivity page;

    TooltipFadeListener(LockScreenActivity page) {
        this.page = page;
    }

    @Override
    public void onAnimationEnd(e.d.a.a_2 animation) {
        super.onAnimationEnd(animation);
        this.page.slideTooltipLayout.setVisibility(8);
        this.page.textSlideTooltip.setVisibility(8);
    }

    @Override
    public void onAnimationStart(e.d.a.a_2 animation) {
        super.onAnimationStart(animation);
        this.page.textSlideTooltip.setVisibility(0);
    }
}
