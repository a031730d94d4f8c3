package com.elvodex.ui;

class SlideMenuAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	final SlideMenuView outer;

	SlideMenuAnimatorListener(SlideMenuView view) {
		this.outer = view;
	}

	private void runAnimation(CurveGridView grid) {
		this.outer.rotateGridTo(grid, 12);
	}

	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
		this.outer.touchDisabled = false;
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		this.outer.touchDisabled = false;
		this.outer.setCurrentGrid(this.outer.gridViews[this.outer.currentIndex]);
		// instructIndex takes the target index, and the next line leaves both equal.
		this.outer.instructIndex = this.outer.currentIndex;
		this.outer.currentIndex = this.outer.instructIndex;
		this.runAnimation(this.outer.currentGrid);
		// Adjust the editing status
		if (!this.outer.currentGrid.isInEditMode()) {
			this.outer.instructView.showRemoveIcon(false);
			for (int i = 0; i < this.outer.gridViews.length; ++i) {
				this.outer.gridViews[i].stopEditMode();
			}
		}
	}

	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
		// Touch stays locked for the whole switch; both end and cancel release it.
		this.outer.touchDisabled = true;
		this.outer.instructIndex = this.outer.indexOfGrid(this.outer.currentGrid);
		// The target grid comes from the start index and the rotation mode.
		this.outer.currentIndex = this.outer.stepIndex(this.outer.instructIndex, this.outer.rotationMode);
		this.outer.instructView.playSwitchAnimation(this.outer.instructIndex, this.outer.currentIndex, this.outer.animDuration, new SlideMenuNestedAnimatorListener(this));
	}
}
