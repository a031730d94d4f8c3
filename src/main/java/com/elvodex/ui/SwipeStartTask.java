/*
 * Runnable that calls stopSwipeListening(true) on the SwipeManager singleton.
 */
package com.elvodex.ui;

import com.elvodex.SwipeManager;

class SwipeStartTask implements Runnable {
	final SlideMenuView view;

	SwipeStartTask(SlideMenuView view) {
		this.view = view;
	}

	@Override
	public void run() {
		SwipeManager.getInstance().stopSwipeListening(true);
	}
}
