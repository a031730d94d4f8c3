// Stand-in for the Mintegral native ad SDK, which no registry serves and whose ad service cannot be
// reached here: a load never fills, and reports the error to the ad listener.
package com.mintegral.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MtgNativeHandler {
    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener adListener;

    public MtgNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.adListener = listener;
    }

    public void setTrackingListener(NativeListener.NativeTrackingListener listener) {
    }

    public void load() {
        if (adListener != null) {
            adListener.onAdLoadError("no fill for unit " + properties.get("unit_id"));
        }
    }

    public void registerView(View view, List<View> views, Campaign campaign) {
    }

    public void registerView(View view, Campaign campaign) {
    }
}
