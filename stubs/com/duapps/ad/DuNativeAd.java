// Stand-in for the DU (duapps) native ad SDK, which no registry serves and whose ad service cannot
// be reached here: nothing is ever loaded or cached, so the app takes its no-ad paths.
package com.duapps.ad;

import android.content.Context;
import android.view.View;

public class DuNativeAd {
    private final int placementId;
    private DuAdListener listener;

    public DuNativeAd(Context context, int placementId) {
        this(context, placementId, 1);
    }

    public DuNativeAd(Context context, int placementId, int cacheSize) {
        this.placementId = placementId;
    }

    public void setMobulaAdListener(DuAdListener listener) {
        this.listener = listener;
    }

    public void setProcessClickCallback(DuClickCallback callback) {
    }

    public void load() {
    }

    public void fill() {
    }

    public boolean isHasCached() {
        return false;
    }

    public DuNativeAd getCacheAd() {
        return null;
    }

    public String getTitle() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public void registerViewForInteraction(View view) {
    }
}
