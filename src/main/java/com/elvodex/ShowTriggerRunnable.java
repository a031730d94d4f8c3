/*
 * Runnable posted to the main thread that calls showTriggerView2 on the manager's controller with
 * the flag captured at construction.
 */
package com.elvodex;

class ShowTriggerRunnable implements Runnable {
	final SwipeManager manager;
	final boolean show;
	
	ShowTriggerRunnable(SwipeManager manager, boolean show) {
		this.manager = manager;
		this.show = show;
	}
	@Override
	public void run() {
		manager.swipeController.showTriggerView2(show);
	}
}
