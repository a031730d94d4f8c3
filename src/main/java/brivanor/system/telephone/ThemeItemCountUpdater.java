/*
 * Runnable that refreshes the theme fragment with the adapter's current item count; any exception,
 * such as one from a null adapter, is printed and swallowed.
 */
package brivanor.system.telephone;

class ThemeItemCountUpdater implements Runnable {
    final CallThemeFragment themeFragment;

    ThemeItemCountUpdater(CallThemeFragment fragment) {
        this.themeFragment = fragment;
    }

    @Override
    public void run() {
        try {
            themeFragment.refreshAdapter(themeFragment.adapter.getItemCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
