/*
 * Click listener that finishes the SwipeBackgroundActivity it was built with, whichever view was
 * clicked.
 */
package com.elvodex.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final SwipeBackgroundActivity activity;

	FinishClickListener(SwipeBackgroundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
