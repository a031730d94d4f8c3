/*
 * Ad request config for the theme screen whose onAdLoaded only passes the request on to
 * AdBlock.AdRequestConfig's own handling.
 */
package julia.color.phone.shine.wallpaper.activity;

import brivanor.system.wallpaper.ad.AdBlock;

class ThemeAdLoadListener extends AdBlock.AdRequestConfig {
    final ThemeMainActivity activity;

    ThemeAdLoadListener(ThemeMainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onAdLoaded(String request) {
        super.onAdLoaded(request);
    }
}
