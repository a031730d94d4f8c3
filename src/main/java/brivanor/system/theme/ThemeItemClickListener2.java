/*
 * Click listener that reads the grid position from the view's tag, fetches that theme from the
 * activity's gridThemes, and opens its preview.
 */
package brivanor.system.theme;

import android.view.View;

class ThemeItemClickListener2 implements View.OnClickListener {
    final ThemeGridAdapter adapter;

    ThemeItemClickListener2(ThemeGridAdapter themeGridAdapter) {
        this.adapter = themeGridAdapter;
    }

    @Override
    public void onClick(View view) {
        int i = ((Integer) view.getTag()).intValue();
        ThemeItem item = adapter.activity.gridThemes.get(i);
        adapter.activity.openPreview(item);
    }
}
