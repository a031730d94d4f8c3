// Stand-in for the Mintegral native ad SDK's listener types (see MtgNativeHandler).
package com.mintegral.msdk.out;

import java.util.List;

public class NativeListener {

    public interface NativeAdListener {
        void onLoggingImpression(int adsourceType);

        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdFramesLoaded(List<Frame> frames);

        void onAdLoadError(String message);

        void onAdClick(Campaign campaign);
    }

    public interface NativeTrackingListener {
        void onFinishRedirection(Campaign campaign, String url);
    }
}
