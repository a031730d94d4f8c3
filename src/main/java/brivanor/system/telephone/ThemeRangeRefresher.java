/*
 * Tells the adapter that six items starting at placeholderCount changed, then sets
 * placeholderCount to the theme count; for example, starting at 12, positions 12–17 refresh.
 */
package brivanor.system.telephone;

class ThemeRangeRefresher implements Runnable {
    final CallThemeFragment.ThemeAdapter adapter;

    ThemeRangeRefresher(CallThemeFragment.ThemeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyItemRangeChanged(adapter.placeholderCount, 6);
        adapter.placeholderCount = adapter.themes.size();
    }
}
