/*
 * Ad callback tied to a ThemeListActivity; onAdLoaded only forwards to the base AdRequestConfig
 * handling.
 */
package brivanor.system.theme;

import brivanor.system.wallpaper.ad.AdBlock;

class AdLoadListener extends AdBlock.AdRequestConfig {
    final ThemeListActivity activity;

    AdLoadListener(ThemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(String source) {
        super.onAdLoaded(source);
    }

}
