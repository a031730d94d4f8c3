package brivanor.system.wallpaper.ad;

import android.util.Log;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.NativeListener;

import brivanor.system.wallpaper.debug.DebugConfig;

/**
 * Logs where a click on a Mintegral campaign leads.
 */
class MintegralTrackingListener implements NativeListener.NativeTrackingListener {
    final MobivistaAd ad;

    MintegralTrackingListener(MobivistaAd ad) {
        this.ad = ad;
    }

    @Override
    public void onFinishRedirection(Campaign campaign, String url) {
        if (DebugConfig.debug) Log.d("MONET", "[AD]::" + ad.placement + " redirected to " + url);
    }
}
