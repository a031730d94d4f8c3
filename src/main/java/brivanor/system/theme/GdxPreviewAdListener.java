/*
 * Ad settings and callbacks for the GDX preview, driven by activity.clickAdEnabled. While it is
 * set, the ad uses layout_theme_prex with native height -1 and hides the download layout once
 * loaded. A click hides the CTA, shows and triggers the download layout, clears the flag and
 * reloads the ads.
 */
package brivanor.system.theme;

import android.view.View;

import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.commercial.RemoteConfig;

class GdxPreviewAdListener extends AdBlock.AdRequestConfig {
    final GDXPreviewActivity activity;

    GdxPreviewAdListener(GDXPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getAdmobLayoutResId() {
        return this.activity.clickAdEnabled ? R.layout.layout_theme_prex : R.layout.layout_admob_wallpaper_preview;
    }

    @Override
    public int getLayoutResId() {
        return this.activity.clickAdEnabled ? R.layout.layout_theme_prex : super.getLayoutResId();
    }

    @Override
    public int getNativeHeight() {
        return this.activity.clickAdEnabled ? -1 : super.getNativeHeight();
    }

    @Override
    public void onAdClick(String ad) {
        super.onAdClick(ad);
        if (this.activity.clickAdEnabled) {
            activity.findViewById(R.id.layout_cta).setVisibility(View.GONE);
            activity.downloadLayout.setVisibility(View.VISIBLE);
            this.activity.onClick(activity.downloadLayout);
            // The flag is cleared before loadAds, so the reload takes the non-click layouts from
            // the getters above.
            activity.clickAdEnabled = false;
            activity.loadAds();
        }
    }

    @Override
    public void onAdLoaded(String ad) {
        super.onAdLoaded(ad);
        if (this.activity.clickAdEnabled) {
            activity.downloadLayout.setVisibility(View.GONE);
        }

        // The text mask is hidden only when the "upd_dld_txtsts" server flag is on and click mode
        // is still active.
        if (RemoteConfig.getServerConfig("upd_dld_txtsts", false) && activity.clickAdEnabled) {
            View findViewById = activity.findViewById(R.id.layout_text_mask);
            if (findViewById != null) {
                findViewById.setVisibility(View.GONE);
            }
        }

    }
}
