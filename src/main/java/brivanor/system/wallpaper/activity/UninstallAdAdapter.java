package brivanor.system.wallpaper.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.ad.AdBlock.AdRequestConfig;
import brivanor.system.wallpaper.helper.SystemUtil;

/**
 * Ad callbacks for AutoUninstallActivity: native layout, margin, and swapping the loading tip for
 * the ad once loaded.
 */
class UninstallAdAdapter extends AdRequestConfig {

    final AutoUninstallActivity activity;

    UninstallAdAdapter(AutoUninstallActivity activity) {
        this.activity = activity;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.layout_native_uninstall;
    }

    @Override
    public int getWidthMargin() {
        return SystemUtil.dp2Px(72);
    }


    @Override
    public void onAdLoaded(String placementId) {

        // Superclass handling runs before the views are switched.
        super.onAdLoaded(placementId);

        View loadingView = activity.findViewById(R.id.layout_loading_tip);
        // INVISIBLE rather than GONE, so the tip keeps its space in the layout.
        loadingView.setVisibility(View.INVISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.earsein);
        View adViewContainer = activity.findViewById(R.id.layout_ad_root);
        adViewContainer.setVisibility(View.VISIBLE);
        // Drops any earlier animation before the fade-in is attached.
        adViewContainer.clearAnimation();
        adViewContainer.setAnimation(loadAnimation);

    }

    /**
     * Once the last platform has failed no ad will come, so the loading tip goes.
     */
    @Override
    public void onAdLoadFailed(String placementId) {
        super.onAdLoadFailed(placementId);
        if (isLastPlatForm(placementId)) {
            activity.findViewById(R.id.layout_loading_tip).setVisibility(View.INVISIBLE);
        }
    }
}
