/*
 * Runnable that, when run, calls populateGrid on the PortraitThemeActivity it was given.
 */
package brivanor.system.theme;

class PortraitRunnable implements Runnable {
    final PortraitThemeActivity activity;

    PortraitRunnable(PortraitThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.populateGrid();
    }
}
