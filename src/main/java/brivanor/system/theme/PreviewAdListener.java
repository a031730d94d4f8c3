/*
 * Ad callbacks for the wallpaper preview that switch behaviour on the activity's freeDownload
 * flag. In that mode the ad uses the theme layout and takes the place of the download area. A
 * click on the ad starts the download and leaves the mode.
 */
package brivanor.system.theme;

import android.view.View;

import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.commercial.RemoteConfig;

class PreviewAdListener extends AdBlock.AdRequestConfig {
    final WallpaperPreviewActivity activity;

    PreviewAdListener(WallpaperPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getAdmobLayoutResId() {
        return this.activity.freeDownload ? R.layout.layout_theme_prex : R.layout.layout_admob_wallpaper_preview;
    }

    @Override
    public int getLayoutResId() {
        return this.activity.freeDownload ? R.layout.layout_theme_prex : super.getLayoutResId();
    }

    @Override
    public int getNativeHeight() {
        return this.activity.freeDownload ? -1 : super.getNativeHeight();
    }

    @Override
    public void onAdClick(String source) {
        super.onAdClick(source);
        if (this.activity.freeDownload) {
            // 8 and 0 are View.GONE and View.VISIBLE: the call to action is hidden, and the
            // download button is shown and clicked for the user. The flag is cleared before the
            // reload, so the getters above return the regular layouts from then on, and this path
            // runs once.
            this.activity.findViewById(R.id.layout_cta).setVisibility(8);
            this.activity.downloadLayout.setVisibility(0);
            this.activity.onClick(this.activity.downloadLayout);
            this.activity.freeDownload = false;
            this.activity.reloadAdNoRefresh();
        }

    }

    @Override
    public void onAdLoaded(String source) {
        super.onAdLoaded(source);
        if (this.activity.freeDownload) {
            this.activity.downloadLayout.setVisibility(8);
        }

        if (RemoteConfig.getServerConfig("upd_dld_txtsts", false).booleanValue() && this.activity.freeDownload) {
            View textMask = this.activity.findViewById(R.id.layout_text_mask);
            // The text mask is looked up by id and may be absent from the layout, hence the null
            // check.
            if (textMask != null) {
                textMask.setVisibility(8);
            }
        }

    }


}
