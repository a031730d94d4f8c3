/*
 * Listens for the end of the slide menu's exit animation, then detaches the main swipe window and
 * any slide layout. It then re-adds the edge trigger views, forcing them to be re-created.
 */
package com.elvodex;

import android.view.animation.Animation;

class SwipeAnimationListener implements Animation.AnimationListener {
	final SwipeController swipeController;

	SwipeAnimationListener(SwipeController swipeController) {
		this.swipeController = swipeController;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		swipeController.windowManager2.removeView(swipeController.mainLayout2);
		swipeController.removeSlideView();
		// The triggers come back only here, after the menu window is gone, because showSwipeView
		// removed them before it showed the menu.
		swipeController.showTriggerView(true);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
