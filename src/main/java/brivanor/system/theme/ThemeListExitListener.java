/*
 * Exit button handler for ThemeListActivity. It shows the in-app interstitial if one is loaded,
 * then finishes the activity.
 */
package brivanor.system.theme;

import android.view.View;

import brivanor.system.wallpaper.commercial.AbstractAd;
import brivanor.system.wallpaper.commercial.InterstitialProxyFactory;

class ThemeListExitListener implements View.OnClickListener {
    final ThemeListActivity activity;

    ThemeListExitListener(ThemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final AbstractAd ad = InterstitialProxyFactory.getInterstitialInAppAdProxy();
        // The activity finishes whether or not an ad was shown, and showAd is given no callback.
        if (ad.isReady())
            ad.showAd(null);
        activity.finish();
    }
}
