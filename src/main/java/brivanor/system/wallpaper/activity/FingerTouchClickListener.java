package brivanor.system.wallpaper.activity;

import android.view.View;

import brivanor.system.wallpaper.R;

class FingerTouchClickListener implements View.OnClickListener {

	final FingerTouchActivity activity;

	FingerTouchClickListener(FingerTouchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        if (activity.adProxy.isReady()) {
            // compareAndSet lets only the first click show the ad; later clicks skip it.
            if (activity.adShown.compareAndSet(false, true)) {
                activity.adProxy.showAd();
                activity.findViewById(R.id.layout_finger_touch).setOnClickListener(null);
            }
        }
		// Finishes on every click, whether or not the ad was shown.
		activity.finish();
	}
}
