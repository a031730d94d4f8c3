/*
 * Opens a theme preview on tap: the view's tag must hold the item's Integer position in the
 * adapter's items list; that entry is cast to ThemeItem and passed with the adapter's activity to
 * ThemeManager.tryShowPreview.
 */
package brivanor.system.theme;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {
    final TopicDetailActivity.ThemeAdapter adapter;

    PreviewClickListener(TopicDetailActivity.ThemeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        ThemeItem item = (ThemeItem) adapter.items.get(position);
        ThemeManager.tryShowPreview(adapter.activity, item);
    }
}
