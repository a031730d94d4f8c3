/*
 * Ad request settings for the native ad on the call-end screen: a fixed layout resource and a
 * horizontal margin of 32 dp converted to pixels for the display.
 */
package brivanor.system.telephone;

import quaberel.system.telephone.R;

import brivanor.system.wallpaper.ad.AdBlock.AdRequestConfig;
import brivanor.system.wallpaper.helper.SystemUtil;

class CallEndNativeAdConfig extends AdRequestConfig {
    final CallerEndActivity activity;

    CallEndNativeAdConfig(CallerEndActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_native_callend;
    }

    @Override
    public int getWidthMargin() {
        return SystemUtil.dp2Px(32);
    }
}
