package brivanor.system.wallpaper.activity;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.ad.AdBlock.AdRequestConfig;
import brivanor.system.wallpaper.helper.SystemUtil;

class BatterySaveAdAdapter extends AdRequestConfig {

    final BatterySaveActivity activity;

    BatterySaveAdAdapter(BatterySaveActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layoutbsv;
    }

    @Override
    public void onAdClick(String placementId) {
        super.onAdClick(placementId);
    }

    @Override
    public void onAdLoaded(String placementId) {
        super.onAdLoaded(placementId);
        // Slides saveLayout from 250 dp below its resting place up to 0 over 2 s at constant
        // speed.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(SystemUtil.dp2Px(250), 0);
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(new TranslateUpdateListener(this));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
    }
}
