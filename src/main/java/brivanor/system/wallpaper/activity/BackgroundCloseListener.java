package brivanor.system.wallpaper.activity;

import android.view.View;

class BackgroundCloseListener implements View.OnClickListener {

	final BackgroundActivity activity;

	BackgroundCloseListener(BackgroundActivity activity) {
		this.activity = activity;
	}

	/**
	 * Closes the host activity on any click on the bound view.
	 */
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
