package brivanor.system.wallpaper.activity;

import android.view.View;

class UninstallCloseListener implements View.OnClickListener {

	final AutoUninstallActivity activity;

	UninstallCloseListener(AutoUninstallActivity activity) {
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
