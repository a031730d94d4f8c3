/*
 * Copies each animated float into the menu's mScale and requests a redraw. Below 1 it also sets
 * the paint alpha to 255 times the cube of the value, so 0.5 gives 31. From 1 up, the alpha is
 * left as it was.
 */
package com.elvodex.ui;

class SlideMenuAlphaListener implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {
	final SlideMenuView view;

	SlideMenuAlphaListener(SlideMenuView view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animation) {
		this.view.mScale = (Float) animation.getAnimatedValue();
		if (this.view.mScale < 1.0f) {
			this.view.mPaint.setAlpha((int) (255.0 * Math.pow(this.view.mScale, 3.0)));
		}

		this.view.postInvalidate();
	}
}
