package brivanor.system.wallpaper.activity;

import android.view.MotionEvent;
import android.view.View;

class KeepAliveTouchListener implements View.OnTouchListener {

	final KeepAliveScreenActivity activity;

	KeepAliveTouchListener(KeepAliveScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any touch closes the screen; the check skips a repeat finish.
		if (!activity.isFinishing()) {
			activity.finish();
		}
		// false leaves the touch unconsumed, so click handling still runs.
		return false;
	}
}
