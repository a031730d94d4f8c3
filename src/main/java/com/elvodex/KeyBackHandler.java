/*
 * Handler callback that the swipe main layout receives as its back-key callback. Any message
 * closes the swipe menu, and returning false also lets the handler process the message itself.
 */
package com.elvodex;

import android.os.Handler;
import android.os.Message;

class KeyBackHandler implements Handler.Callback {
	final SwipeController swipeController;

	KeyBackHandler(SwipeController swipeController) {
		this.swipeController = swipeController;
	}

	@Override
	public boolean handleMessage(Message message) {
		swipeController.removeSwipeLayout(true);
		return false;
	}
}
