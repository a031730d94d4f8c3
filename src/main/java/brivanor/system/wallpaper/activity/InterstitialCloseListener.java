package brivanor.system.wallpaper.activity;

import android.view.View;

class InterstitialCloseListener implements View.OnClickListener {

	final InterstitalActivity activity;

	InterstitialCloseListener(InterstitalActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
