/*
 * Keeps the menu's isDisableMenu flag true while the swap animation started by
 * SlideMenuAnimatorListener runs, and clears it on end or cancel. It reaches the menu through that
 * listener's outer field.
 */
package com.elvodex.ui;

class SlideMenuNestedAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	final SlideMenuAnimatorListener outer;

	SlideMenuNestedAnimatorListener(SlideMenuAnimatorListener listener) {
		this.outer = listener;
	}

	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
		this.outer.outer.isDisableMenu = false;
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		this.outer.outer.isDisableMenu = false;
	}

	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
		this.outer.outer.isDisableMenu = true;
	}
}
