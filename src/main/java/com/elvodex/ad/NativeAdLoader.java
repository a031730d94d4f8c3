/*
 * Wraps one native ad object bound to AdConfig.PLACEMENT_ID: loadAd attaches a listener and starts
 * a load, and release detaches the listener.
 */
package com.elvodex.ad;

import android.content.Context;

import com.duapps.ad.DuNativeAd;
import com.elvodex.util.AdConfig;

public class NativeAdLoader {
    private Context context;
    private DuNativeAd nativeAd;
    /**
     * Set by loadAd and cleared only by release, so a second loadAd on the same loader is ignored
     * until release is called.
     */
    private boolean isLoading = false;

    public NativeAdLoader(Context context) {
        this.context = context;
        nativeAd = new DuNativeAd(this.context, AdConfig.PLACEMENT_ID);
    }

    public void release() {
        isLoading = false;
        nativeAd.setMobulaAdListener(null);
    }

    public void loadAd(AdLoadCallback callback) {
        if (isLoading) {
            return;
        }

        // The listener is attached before load starts, so results from this load reach it.
        nativeAd.setMobulaAdListener(new NativeAdListenerAdapter(this, callback));
        isLoading = true;
        nativeAd.load();
    }

}
