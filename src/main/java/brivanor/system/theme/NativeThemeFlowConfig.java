/*
 * Supplies native ad settings for the theme flow: the layout that renders the ad and its width
 * margin.
 */
package brivanor.system.theme;

import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.helper.SystemUtil;

class NativeThemeFlowConfig extends AdBlock.AdRequestConfig {
    final WallpaperCategoryFragment fragment;

    NativeThemeFlowConfig(WallpaperCategoryFragment f) {
        fragment = f;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_native_theme_flow;
    }

    @Override
    public int getWidthMargin() {
        // 8 dp, converted to pixels by SystemUtil.dp2Px.
        return SystemUtil.dp2Px(8);
    }
}
