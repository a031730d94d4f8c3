/*
 * Native ad configuration for the wallpaper download preview: it uses the download-preview layout
 * with a 24 dp width margin, and the preview's ad view becomes visible only once an ad loads;
 * clicks just defer to the base configuration.
 */
package brivanor.system.theme;

import android.view.View;

import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.helper.SystemUtil;

class ResultAdListener extends AdBlock.AdRequestConfig {

    final WallpaperDownloadPreviewActivity activity;

    ResultAdListener(WallpaperDownloadPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_native_download_preview;
    }

    @Override
    public int getWidthMargin() {
        return SystemUtil.dp2Px(24);
    }

    @Override
    public void onAdClick(String adType) {
        super.onAdClick(adType);
    }

    @Override
    public void onAdLoaded(String adType) {
        super.onAdLoaded(adType);
        activity.findViewById(R.id.layout_ad_view).setVisibility(View.VISIBLE);
    }

}
