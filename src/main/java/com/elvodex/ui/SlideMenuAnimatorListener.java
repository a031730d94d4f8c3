/*
 * Drives the busy flag and grid indices of a SlideMenuView around its rotation animation. Start
 * sets isAnimatingStatus, works out the grid to move to, and runs the instruct view's swap
 * animation. End clears the flag, makes that grid the drag view, resets the rotation of
 * mCurrentGrid, and stops edit mode on all grids when mCurrentGrid is not editing. Cancel only
 * clears the flag.
 */
package com.elvodex.ui;

class SlideMenuAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
	final SlideMenuView outer;

	SlideMenuAnimatorListener(SlideMenuView view) {
		this.outer = view;
	}

	private void runAnimation(CurveGridView grid) {
		this.outer.resetGridRotate(grid, 12);
	}

	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
		this.outer.isAnimatingStatus = false;
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		this.outer.isAnimatingStatus = false;
		this.outer.setCurrentDragView(this.outer.mAllItemGridViews[this.outer.mCurrentItemIndex]);
		this.outer.mPreviousItemIndex = this.outer.mCurrentItemIndex;
		this.outer.mCurrentItemIndex = this.outer.mPreviousItemIndex;
		this.runAnimation(this.outer.mCurrentGrid);
		// Adjust the editing status
		if (!this.outer.mCurrentGrid.isEditModeActive()) {
			this.outer.mInstructView.showRemoveIcon(false);
			for (int i = 0; i < this.outer.mAllItemGridViews.length; ++i) {
				this.outer.mAllItemGridViews[i].stopEditMode();
			}
		}
	}

	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
		this.outer.isAnimatingStatus = true;
		// The previous index is the position of the grid shown now; shiftIndex moves it in the
		// direction held in mRotationType.
		this.outer.mPreviousItemIndex = this.outer.indexOfGrid(this.outer.mCurrentGrid);
		this.outer.mCurrentItemIndex = this.outer.shiftIndex(this.outer.mPreviousItemIndex, this.outer.mRotationType);
		this.outer.mInstructView.animateSwap(this.outer.mPreviousItemIndex, this.outer.mCurrentItemIndex, this.outer.mAnimationDuration, new SlideMenuNestedAnimatorListener(this));
	}
}
