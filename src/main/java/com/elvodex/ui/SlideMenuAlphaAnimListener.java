/*
 * Turns each animated float into the menu paint's alpha by scaling it by 255, so 0.5 gives 127,
 * and then requests a redraw.
 */
package com.elvodex.ui;

class SlideMenuAlphaAnimListener implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {
	final SlideMenuView view;

	SlideMenuAlphaAnimListener(SlideMenuView view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animation) {
		float value = ((Float) animation.getAnimatedValue()).floatValue();
		this.view.mPaint.setAlpha((int) (255.0F * value));
		this.view.postInvalidate();
	}
}
