/*
 * Reacts to grid position changes by choosing a rotation type and starting a 200 ms grid rotation;
 * Back is handled only while no rotation runs.
 */
package com.elvodex.ui;

class SlideMenuTouchListener implements GridEventListener {
	final SlideMenuView view;

	SlideMenuTouchListener(SlideMenuView view) {
		this.view = view;
	}

	private void snapToEdge(int itemX, int itemY) {
		if (this.view.isAnimatingStatus) {
			return;
		}
		this.view.mRotationType = this.view.getRotationType(itemX, itemY);
		int mRotation;
		switch (this.view.mRotationType) {
			// Type 11 rotates to -90 degrees, 12 to 0, and any other type to 90.
			case 11:
				mRotation = -90;
				break;
			case 12:
				mRotation = 0;
				break;
			default:
				mRotation = 90;
				break;
		}
		this.view.startRotateGridViewsAnimation(0, mRotation, this.view.mRotationType, 200L);
	}

	@Override
	public void onPositionChanged(int itemX, int itemY) {
		this.snapToEdge(itemX, itemY);
	}

	@Override
	public boolean canHandleBack() {
		return !this.view.isAnimatingStatus;
	}
}
