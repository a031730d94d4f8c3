package brivanor.system.wallpaper.activity;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.ad.AdBlock.AdRequestConfig;
import brivanor.system.wallpaper.data.PrefsStore;

class InterstitialAdAdapter extends AdRequestConfig {

	final InterstitalActivity activity;

	InterstitialAdAdapter(InterstitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.native_interstitial;
	}

	@Override
	public void onAdLoaded(String placementId) {
		super.onAdLoaded(placementId);
		// Counts loaded interstitials under this prefs key, once per onAdLoaded call.
		PrefsStore.getAndIncrease("fing_tch_ctrne");
	}
}
