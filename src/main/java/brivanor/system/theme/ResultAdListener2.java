/*
 * Native ad configuration for the result navigation screen with a 32 dp width margin (16 + 8 + 8).
 * When an ad loads, the base handler runs first, then the activity's hasStarted flag is set and
 * the ads layout is shown with the ads_show animation, which is loaded through the application
 * context.
 */
package brivanor.system.theme;

import android.view.View;
import android.view.animation.AnimationUtils;

import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.helper.SystemUtil;

class ResultAdListener2 extends AdBlock.AdRequestConfig {
    final ResultNavigationActivity activity;

    ResultAdListener2(ResultNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.native_result;
    }

    @Override
    public int getWidthMargin() {
        return SystemUtil.dp2Px(16 + 8 + 8);
    }

    @Override
    public void onAdLoaded(String adType) {
        super.onAdLoaded(adType);
        activity.hasStarted = true;
        View adLayout = activity.findViewById(R.id.layout_ads);
        adLayout.setVisibility(View.VISIBLE);
        adLayout.startAnimation(AnimationUtils.loadAnimation(activity.getApplication(), R.anim.ads_show));
    }
}
