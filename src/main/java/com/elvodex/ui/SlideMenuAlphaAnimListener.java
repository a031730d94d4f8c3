package com.elvodex.ui;

class SlideMenuAlphaAnimListener implements e.d.a.I.b_2 {
	final SlideMenuView view;

	SlideMenuAlphaAnimListener(SlideMenuView view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(e.d.a.I animation) {
		float value = ((Float) animation.getAnimatedValue()).floatValue();
		// Maps the value linearly to alpha: 0.5 gives 127.
		this.view.dragPaint.setAlpha((int) (255.0F * value));
		this.view.postInvalidate();
	}
}
