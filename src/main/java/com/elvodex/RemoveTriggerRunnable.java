/*
 * Runnable that SwipeManager posts to the main thread; when run, it calls removeTriggerView2 on
 * the manager's controller.
 */
package com.elvodex;

class RemoveTriggerRunnable implements Runnable {
	final SwipeManager manager;
	
	RemoveTriggerRunnable(SwipeManager manager) {
		this.manager = manager;
	}
	
    @Override
    public void run() {
    	manager.swipeController.removeTriggerView2();
    }
}
