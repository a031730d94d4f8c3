/*
 * Ad request settings for the GDX preview; only the AdMob layout is overridden, fixed to the
 * wallpaper-preview layout.
 */
package brivanor.system.theme;

import brivanor.system.wallpaper.ad.AdBlock;

class GdxPreviewAdConfig extends AdBlock.AdRequestConfig {
    final GDXPreviewActivity activity;

    GdxPreviewAdConfig(GDXPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getAdmobLayoutResId() {
        return R.layout.layout_admob_wallpaper_preview;
    }
}
