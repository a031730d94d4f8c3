/*
 * Ad request settings for the topic detail list: they name the native ad layout used for each ad
 * and a horizontal margin of 8 dp, converted to pixels on each call.
 */
package brivanor.system.theme;

import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.helper.SystemUtil;

class TopicFlowItem extends AdBlock.AdRequestConfig {
    final TopicDetailActivity.ThemeAdapter adapter;

    TopicFlowItem(TopicDetailActivity.ThemeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_native_topic_flow;
    }

    @Override
    public int getWidthMargin() {
        return SystemUtil.dp2Px(8);
    }
}
