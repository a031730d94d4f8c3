package com.elvodex.ui;

import com.elvodex.R;

class SlideMenuStateListener implements StateListener {
	final SlideMenuView view;

	SlideMenuStateListener(SlideMenuView view) {
		this.view = view;
	}

	@Override
	public void onStateChanged(boolean inDragZone, boolean released) {
		// A drag released over the trash is finished on the grid.
		if (inDragZone && released) {
			this.view.mMiddleGrid.onDragDropped();
		}

		if (this.view.mVisible != released) {
			this.view.mVisible = released;
			this.view.mInstructView.showRemoveIcon(!this.view.mVisible);
		}

		boolean isAnimating = false;
		// The pressed trash art shows only while held over the trash; direction picks the left
		// or right image.
		if (inDragZone && !released) {
			isAnimating = true;
		}

		// Drawables change only when the state flips, not on every call.
		if (this.view.mDragDisable != isAnimating) {
			this.view.mInstructView.setRippleEnable(isAnimating);
			if (isAnimating) {
				switch (this.view.mDirection) {
					case LEFT:
						this.view.mInstructView.setRemoveDrawable(R.drawable.icon_trash_left_pressd);
						break;
					case RIGHT:
						this.view.mInstructView.setRemoveDrawable(R.drawable.icon_trash_right_pressd);
						break;
				}
			} else {
				this.view.mInstructView.setRemoveDrawable(R.drawable.icon_trash_normal);
			}

			this.view.mDragDisable = isAnimating;
		}

	}
}
