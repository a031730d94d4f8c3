/*
 * Configures the splash AdBlock as fullscreen with the two splash native layouts, and logs ad
 * clicks as a splash exit. When an ad loads, it sets the activity's adLoaded flag and, unless the
 * activity is finishing, attaches the close-button listener.
 */
package brivanor.system.telephone;

import quaberel.system.telephone.R;

import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.helper.FlurryLogger;

class SplashAdCallback extends AdBlock.AdRequestConfig {
    final PandaCallerSplashActivity activity;

    SplashAdCallback(final PandaCallerSplashActivity activity) {
        this.activity = activity;
    }

    public boolean isFullscreen() {
        return true;
    }

    public int getAdmobLayoutResId() {
        return R.layout.native_admob_native_splash;
    }

    public int getLayoutResId() {
        return R.layout.layout_native_splash;
    }

    public int isBlankClickable() {
        return 0;
    }

    public void onAdClick(String adKey) {
        super.onAdClick(adKey);
        FlurryLogger.sendParamEvent("SPLASH EXIT - >>>", "ad click");
    }

    public void onAdLoaded(String adKey) {
        super.onAdLoaded(adKey);
        // Set even while the activity is finishing, so a later permission result still sees the
        // loaded ad.
        activity.adLoaded = true;
        if (!this.activity.isFinishing()) {
            // findViewById returns null when the layout has no ad_close view, so the listener is
            // attached only when the button is found.
            if (activity.findViewById(R.id.ad_close) != null) {
                activity.findViewById(R.id.ad_close).setOnClickListener(new AdCloseClickListener(this));
            }
        }
    }

    public void onAdLoadFailed(String adKey) {
        super.onAdLoadFailed(adKey);
        if (!this.activity.isFinishing()) {

        }
    }
}
