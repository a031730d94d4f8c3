package julia.color.phone.shine.wallpaper.activity;

import brivanor.system.wallpaper.ApplicationLike;
import julia.color.phone.shine.wallpaper.rating.RateUsHelper;

/**
 * Asks for a rating a while after the user left the result screen with the home key.
 */
class RateUsPromptRunnable implements Runnable {
    final WallpaperResultActivity activity;

    RateUsPromptRunnable(WallpaperResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.needsRating = false;
        RateUsHelper.rateUs(ApplicationLike.getInstance());
    }
}
