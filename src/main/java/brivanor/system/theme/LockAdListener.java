/*
 * Configures and reacts to the native ad on the lock screen. The adRequested flag on
 * LockScreenActivity is cleared on both load and failure so a new request can start, and a
 * successful load records lastAdShownTime, hides the notification permission layout, sizes and
 * shows the ad container and reveals the close view.
 */
package brivanor.system.theme;

import android.app.Activity;
import android.view.View;

import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.FlurryLogger;
import brivanor.system.wallpaper.helper.SystemUtil;

class LockAdListener extends AdBlock.AdRequestConfig {
    final LockScreenActivity lockScreen;

    LockAdListener(LockScreenActivity lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_native_block;
    }

    @Override
    public int getWidthMargin() {
        // 50 dp margin; on load the container width becomes screen width − 50 dp + 20 dp, i.e.
        // screen width − 30 dp.
        return SystemUtil.dp2Px(40 + 10);
    }

    @Override
    public void onAdClick(String adType) {
        super.onAdClick(adType);
        // A click on the ad finishes the lock screen activity when its context is one, then logs
        // the click.
        if (lockScreen.context != null && lockScreen.context instanceof Activity) {
            ((Activity) lockScreen.context).finish();
        }
        FlurryLogger.sendParamEvent("SMART LOCK - >>>", "ad click");
    }

    @Override
    public void onAdLoadFailed(String adType) {
        lockScreen.adRequested.set(false);
        super.onAdLoadFailed(adType);
    }

    @Override
    public void onAdLoaded(String adType) {
        lockScreen.adRequested.set(false);
        lockScreen.lastAdShownTime = System.currentTimeMillis();
        super.onAdLoaded(adType);
        if (lockScreen.notifyPermissionLayout != null) {
            lockScreen.notifyPermissionLayout.setVisibility(View.GONE);
        }
        lockScreen.findViewById(R.id.adcontainer).getLayoutParams().width = SystemUtil.getScreenWidth() - getWidthMargin() + SystemUtil.dp2Px(20);

        lockScreen.findViewById(R.id.adcontainer).setVisibility(View.VISIBLE);
        final View closeView = lockScreen.findViewById(R.id.layout_close);
        if (closeView == null) {
            return;
        }
        closeView.setVisibility(View.VISIBLE);
        // While charging, if the random check at the remote rate "smt_lck_ad_nclsb_rt" (default 5)
        // hits, the method returns with the close view visible but before any click listener is
        // attached and before the ad event is logged.
        if (lockScreen.charging && DeviceUtil.isRandomHit(
                RemoteConfig.getServerConfig("smt_lck_ad_nclsb_rt", 5).intValue())) {
            return;
        }
        closeView.setOnClickListener(new AdCloseClickListener(this));
        FlurryLogger.sendNormalEvent("-SMART-LOCK-AD-");
    }
}
