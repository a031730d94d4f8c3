package julia.color.phone.shine.wallpaper.activity;

import brivanor.system.wallpaper.ad.AdBlock;

/**
 * Notes that the result screen's native ad has been loaded.
 */
class WallpaperResultBannerListener extends AdBlock.AdRequestConfig {
    final WallpaperResultActivity activity;

    WallpaperResultBannerListener(WallpaperResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(String platform) {
        super.onAdLoaded(platform);
        activity.bannerShown = true;
    }
}
