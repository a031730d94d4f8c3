/*
 * Click handler that shows the in-app interstitial only when it is ready, then finishes the given
 * PortraitThemeActivity in either case.
 */
package brivanor.system.theme;

import android.view.View;

import brivanor.system.wallpaper.commercial.AbstractAd;
import brivanor.system.wallpaper.commercial.InterstitialProxyFactory;

class PortraitClickListener implements
		View.OnClickListener {
	final PortraitThemeActivity activity;

	PortraitClickListener(PortraitThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		AbstractAd ad = InterstitialProxyFactory
				.getInterstitialInAppAdProxy();
		if (ad.isReady()) {
			ad.showAd(null);
		}
		activity.finish();
	}
}
