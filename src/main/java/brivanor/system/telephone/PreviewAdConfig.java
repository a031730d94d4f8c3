/*
 * Ad request settings for the theme preview that override only the AdMob layout, using the
 * wallpaper-preview layout; every other value keeps AdRequestConfig's defaults.
 */
package brivanor.system.telephone;

import quaberel.system.telephone.R;

import brivanor.system.wallpaper.ad.AdBlock.AdRequestConfig;

class PreviewAdConfig extends AdRequestConfig {
    final CallerPreviewActivity activity;

    PreviewAdConfig(CallerPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getAdmobLayoutResId() {
        return R.layout.layout_admob_wallpaper_preview;
    }
}
