/*
 * Runnable that asks the application instance's SwipeController to remove the swipe layout,
 * passing true; it does not read the stored listener.
 */
package com.elvodex.ui;

import brivanor.system.wallpaper.ApplicationLike;

import com.elvodex.SwipeController;

class SwipeRemoveTask implements Runnable {
	final com.elvodex.ui.DelayedItemClickListener outer;

	SwipeRemoveTask(com.elvodex.ui.DelayedItemClickListener listener) {
		this.outer = listener;
	}

	@Override
	public void run() {
		SwipeController.getSwipeController(ApplicationLike.getInstance()).removeSwipeLayout(true);
	}
}
