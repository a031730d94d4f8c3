/*
 * Page transformer that shrinks CenterViewPager pages as they move away from the centre.
 */
package brivanor.system.theme;

import android.view.View;

class ScalePageTransformer implements CenterViewPager.PageTransformer {
    final CenterViewPager pager;

    ScalePageTransformer(CenterViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void transformPage(View page, float position) {
        // The scale is 0.9 plus about 0.1 × (1 − |position|): position 0 gives 1.0, ±0.5 gives
        // 0.95 and ±1 gives 0.9.
        float scaleFactor = (1.0F - Math.abs(position)) * 0.100000024F + 0.9F;
        // 设置缩放比例
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
    }
}
