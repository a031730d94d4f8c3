/*
 * Refreshes the fragment's theme adapter when run, but only if the fragment's theme list has
 * entries and the items list is non-null.
 */
package brivanor.system.theme;

import java.util.List;

class AdapterRefreshTask implements Runnable {
    final List items;
    final WallpaperCategoryFragment.ThemeAdapter adapter;

    AdapterRefreshTask(WallpaperCategoryFragment.ThemeAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void run() {
        if (!adapter.fragment.themeList.isEmpty()) {
            if (items != null) {
                // Any exception from notifyDataSetChanged is swallowed, so a failed refresh leaves
                // the list as it was.
                try {
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // ignored.
                }
            }
        }
    }
}
