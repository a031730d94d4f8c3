/*
 * NCleanListLoader posts this to the UI thread, where it tells the setting fragment's adapter that
 * the app list has changed.
 */
package julia.color.phone.shine.wallpaper.activity;

class ListRefreshRunnable implements Runnable {
    final NCleanListLoader loader;

    ListRefreshRunnable(NCleanListLoader ccleanListLoader) {
        loader = ccleanListLoader;
    }

    @Override
    public void run() {
        loader.fragment.adapter.notifyDataSetChanged();
    }
}
