package brivanor.system.wallpaper.activity;

import android.view.View;

class KeepAliveClickListener implements View.OnClickListener {

	final KeepAliveScreenActivity activity;

	KeepAliveClickListener(KeepAliveScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any click closes the screen unless it is already finishing.
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
}
