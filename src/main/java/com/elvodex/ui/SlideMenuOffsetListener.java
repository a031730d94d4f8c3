package com.elvodex.ui;

class SlideMenuOffsetListener implements e.d.a.I.b_2 {
	final com.elvodex.ui.SlideMenuView view;

	final int index;

	SlideMenuOffsetListener(com.elvodex.ui.SlideMenuView view, int index) {
		this.view = view;
		this.index = index;
	}

	@Override
	public void onAnimationUpdate(e.d.a.I animation) {
		// Each frame applies the animated value to the current grid for the stored index.
		float value = ((Float) animation.getAnimatedValue()).floatValue();
		this.view.applyRotation(this.view.currentGrid, value, this.index);
	}
}
