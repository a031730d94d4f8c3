/*
 * Ad request settings for the wallpaper preview screen; only the AdMob layout is overridden, fixed
 * to the wallpaper-preview layout.
 */
package brivanor.system.theme;

import brivanor.system.wallpaper.ad.AdBlock;

class WallpaperPreviewAdConfig extends AdBlock.AdRequestConfig {
    final WallpaperPreviewActivity activity;

    WallpaperPreviewAdConfig(WallpaperPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getAdmobLayoutResId() {
        return R.layout.layout_admob_wallpaper_preview;
    }
}
