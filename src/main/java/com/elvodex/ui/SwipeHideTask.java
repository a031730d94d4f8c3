/*
 * Runnable that calls showTriggerLater(false) on the SwipeManager singleton; it does not use the
 * stored view.
 */
package com.elvodex.ui;

import com.elvodex.SwipeManager;

class SwipeHideTask implements Runnable {
	final com.elvodex.ui.SwipeTriggerView outer;

	SwipeHideTask(SwipeTriggerView view) {
		this.outer = view;
	}

	@Override
	public void run() {
		SwipeManager.getInstance().showTriggerLater(false);
	}
}
