package julia.color.phone.shine.wallpaper.activity;

import brivanor.system.wallpaper.commercial.AdInteractionListener;

/**
 * Notes that the result screen's interstitial has been shown, so it is not offered again.
 */
class WallpaperResultAdListener implements AdInteractionListener {
    final WallpaperResultActivity activity;

    WallpaperResultAdListener(WallpaperResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShow() {
        activity.adShown = true;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }
}
