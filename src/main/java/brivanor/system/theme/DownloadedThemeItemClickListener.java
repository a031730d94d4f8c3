/*
 * Opens the preview for a tapped theme row. The row view's tag carries the row's position in the
 * adapter's theme list.
 */
package brivanor.system.theme;

import android.view.View;

class DownloadedThemeItemClickListener implements View.OnClickListener {
    final DownloadedThemeActivity.ThemeListAdapter adapter;

    DownloadedThemeItemClickListener(DownloadedThemeActivity.ThemeListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a boxed Integer. A null tag or a tag of another type throws here.
        int index = (Integer)(view.getTag());
        final ThemeItem themeItem = adapter.themes.get(index);
        adapter.activity.openPreview(themeItem);
    }
}
