package com.elvodex.ui;

/**
 * Blocks dragging while the indicator animation plays. Both end and cancel clear it, so a canceled
 * run can't leave it set.
 */
class SlideMenuNestedAnimatorListener extends e.d.a.b_2 {
	final SlideMenuAnimatorListener outer;

	SlideMenuNestedAnimatorListener(SlideMenuAnimatorListener listener) {
		this.outer = listener;
	}

	@Override
	public void onAnimationCancel(e.d.a.a_2 animation) {
		this.outer.outer.dragBlocked = false;
	}

	@Override
	public void onAnimationEnd(e.d.a.a_2 animation) {
		this.outer.outer.dragBlocked = false;
	}

	@Override
	public void onAnimationStart(e.d.a.a_2 animation) {
		this.outer.outer.dragBlocked = true;
	}
}
