/*
 * Click listener that closes the shown swipe menu through SwipeController.removeSwipeLayout, which
 * plays the exit animation.
 */
package com.elvodex;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final SwipeController swipeController;

	CloseClickListener(SwipeController swipeController) {
		this.swipeController = swipeController;
	}

	@Override
	public void onClick(View view) {
		swipeController.removeSwipeLayout(true);
	}
}
