/*
 * Fades the title bar's background in as the watched view scrolls down. Above the top it is fully
 * transparent, over the first titleHeight pixels its alpha ramps up with the scroll distance, and
 * beyond that it is fully opaque.
 */
package brivanor.system.theme;

import android.graphics.Color;
import android.view.View;

class PortraitScrollListener implements View.OnScrollChangeListener {
    final PortraitThemeActivity activity;
    final View scrollTitle;
    final int titleHeight;

    PortraitScrollListener(PortraitThemeActivity activity, View scrollTitle, int titleHeight) {
        this.activity = activity;
        this.scrollTitle = scrollTitle;
        this.titleHeight = titleHeight;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldT) {
        if (scrollY <= 0) {
            scrollTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (scrollY > 0 && scrollY <= titleHeight) { //滑动距离不超过标题高度时，背景颜色透明度渐变
            // The alpha grows linearly with scroll distance: with titleHeight 64 and scrollY 32,
            // (32 / 64) * 255 = 127.5, truncated to 127.
            final int alphas = (int) (((float) scrollY / titleHeight) * 255);
            scrollTitle.setBackgroundColor(Color.argb(alphas, alphas, alphas, alphas));
        } else {    //超过标题高度时设置不透明背景
            scrollTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }
}
