/*
 * Ad request configuration for the portrait theme screen; its load callback only defers to the
 * base class.
 */
package brivanor.system.theme;

import brivanor.system.wallpaper.ad.AdBlock;

class ThemeAdListener extends AdBlock.AdRequestConfig {
    final PortraitThemeActivity activity;

    ThemeAdListener(PortraitThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(String companyId) {
        super.onAdLoaded(companyId);
    }
}
