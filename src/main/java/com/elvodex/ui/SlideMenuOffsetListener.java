/*
 * Passes each animated float to setGridRotate for the current grid, along with the index fixed at
 * construction, so the grid's rotation follows the animator frame by frame.
 */
package com.elvodex.ui;

class SlideMenuOffsetListener implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {
	final com.elvodex.ui.SlideMenuView view;

	final int index;

	SlideMenuOffsetListener(com.elvodex.ui.SlideMenuView view, int index) {
		this.view = view;
		this.index = index;
	}

	@Override
	public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animation) {
		float value = ((Float) animation.getAnimatedValue()).floatValue();
		this.view.setGridRotate(this.view.mCurrentGrid, value, this.index);
	}
}
