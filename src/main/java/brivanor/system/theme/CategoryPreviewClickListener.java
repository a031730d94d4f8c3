/*
 * Opens a preview for the tapped category theme through ThemeManager.tryShowPreview.
 */
package brivanor.system.theme;

import android.view.View;

class CategoryPreviewClickListener implements View.OnClickListener {
    final WallpaperCategoryFragment.ThemeAdapter adapter;

    CategoryPreviewClickListener(WallpaperCategoryFragment.ThemeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The row's tag must hold its position as an Integer; that position indexes the adapter's
        // items list.
        int position = (int) v.getTag();
        ThemeItem theme = adapter.items.get(position);
        ThemeManager.tryShowPreview(adapter.fragment.getActivity(), theme);
    }
}
