/*
 * Runs the inherited grid item click and then always queues removal of the swipe layout.
 */
package com.elvodex.ui;

import android.view.View;
import android.widget.AdapterView;

import brivanor.system.wallpaper.thread.TaskExecutor;

public class DelayedItemClickListener extends ItemClickListener {
	public DelayedItemClickListener(SlideMenuView view, int index) {
		super(view, index);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			super.onItemClick(parent, view, position, id);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// This sits in finally so the removal, 500 ms later on the UI thread, is queued even
			// when the click throws.
			TaskExecutor.scheduleTaskOnUiThread(500L, new SwipeRemoveTask(this));
		}

	}
}
