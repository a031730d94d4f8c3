/*
 * Ad settings and callbacks for the theme preview whose layouts follow the activity's adPending
 * flag. While the flag is set, the ad fills the full height with the theme layout and the download
 * button is hidden. A click on that ad triggers the download, clears the flag and loads a regular
 * ad. While the flag is clear, the defaults and the wallpaper-preview AdMob layout apply.
 */
package brivanor.system.telephone;

import android.view.View;
import android.view.ViewGroup;

import quaberel.system.telephone.R;

import brivanor.system.wallpaper.ad.AdBlock.AdRequestConfig;
import brivanor.system.wallpaper.commercial.RemoteConfig;

class PreviewAdListener extends AdRequestConfig {
    final CallerPreviewActivity activity;

    PreviewAdListener(CallerPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getAdmobLayoutResId() {
        return activity.adPending?R.layout.layout_theme_prex:R.layout.layout_admob_wallpaper_preview;
    }

    @Override
    public int getLayoutResId() {
        return activity.adPending?R.layout.layout_theme_prex:super.getLayoutResId();
    }

    @Override
    public int getNativeHeight() {
        return activity.adPending ? ViewGroup.LayoutParams.MATCH_PARENT : super.getNativeHeight();
    }

    @Override
    public void onAdClick(String network) {
        super.onAdClick(network);
        // Order matters: the download click runs while adPending is still true, and only after the
        // flag is cleared does loadAdV2 fetch the next ad, which then uses the non-pending
        // layouts.
        if (activity.adPending) {
            activity.findViewById(R.id.layout_cta).setVisibility(View.GONE);
            activity.downloadLayout.setVisibility(View.VISIBLE);
            activity.onClick(activity.downloadLayout);
            activity.adPending = false;
            activity.loadAdV2();
        }
    }

    @Override
    public void onAdLoaded(String network) {
        super.onAdLoaded(network);
        if (activity.adPending) {
            activity.downloadLayout.setVisibility(View.GONE);
        }

        // The text mask is hidden only when the remote flag "upd_dld_txtsts" is on and the ad is
        // pending; the null check covers layouts that have no such view.
        final boolean b1 = RemoteConfig.getServerConfig("upd_dld_txtsts", false);
        if (b1) {
            if (activity.adPending) {
                View mask = activity.findViewById(R.id.layout_text_mask);
                if (mask != null)
                    mask.setVisibility(View.GONE);
            }
        }
    }
}
