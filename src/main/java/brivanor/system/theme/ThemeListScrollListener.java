/*
 * Scroll listener that sets a view's background from the vertical scroll offset. The background is
 * transparent at the top and opaque white beyond scrollRange.
 */
package brivanor.system.theme;

import android.graphics.Color;
import android.view.View;

class ThemeListScrollListener implements View.OnScrollChangeListener {
    final ThemeListActivity activity;
    final View view;
    final int scrollRange;

    ThemeListScrollListener(ThemeListActivity activity, View view, int scrollRange) {
        this.activity = activity;
        this.view = view;
        this.scrollRange = scrollRange;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY <= 0) {
            view.setBackgroundColor(Color.argb(0, 255, 255, 255));
            return;
        }

        // This branch is only reached for 0 < scrollY <= scrollRange, so a scrollRange of 0 never
        // divides. For example, range 200 and scrollY 100 give alpha 127.5, truncated to 127.
        if (scrollY > 0 && scrollY <= scrollRange) {
            float s = (float) scrollY;
            float scale = (float) scrollRange;
            float alpha = 255 * (s / scale);
            view.setBackgroundColor(Color.argb((int)alpha, (int)alpha, (int)alpha, (int)alpha));
            return;
        }

        view.setBackgroundColor(Color.argb(255, 255, 255, 255));
    }
}
