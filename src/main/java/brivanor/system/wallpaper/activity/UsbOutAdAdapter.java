package brivanor.system.wallpaper.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.ad.AdBlock.AdRequestConfig;
import brivanor.system.wallpaper.helper.SystemUtil;

/**
 * Ad callbacks for BatteryRemainActivity: native layout, margin, and revealing the ad container
 * once loaded.
 */
class UsbOutAdAdapter extends AdRequestConfig {

    final BatteryRemainActivity activity;

    UsbOutAdAdapter(BatteryRemainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_native_usb_out;
    }

    @Override
    public int getWidthMargin() {
        // 48 dp of horizontal margin for the ad, converted to pixels for the screen density.
        return SystemUtil.dp2Px(48);
    }

    @Override
    public void onAdLoaded(String placementId) {
        super.onAdLoaded(placementId);

        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.earsein);
        View nativeRoot = activity.findViewById(R.id.layout_adView);
        nativeRoot.setVisibility(View.VISIBLE);
        // Drops any earlier animation before the fade-in is attached.
        nativeRoot.clearAnimation();
        nativeRoot.setAnimation(anim);
    }
}
