/*
 * Opens the preview for the tapped theme row.
 */
package brivanor.system.theme;

import android.view.View;

class ThemeItemClickListener implements View.OnClickListener {
    final ThemeListAdapter adapter;

    ThemeItemClickListener(ThemeListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position that ThemeListAdapter.getView stores, used to index the
        // activity's visibleThemes list.
        int position = (int) v.getTag();
        ThemeItem theme = adapter.activity.visibleThemes.get(position);
        adapter.activity.openPreview(theme);
    }
}
