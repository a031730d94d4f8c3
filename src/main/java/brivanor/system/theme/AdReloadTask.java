/*
 * Reloads the activity's ad when run, skipping it once the activity is finishing or its active
 * flag is off.
 */
package brivanor.system.theme;

class AdReloadTask implements Runnable {
    final PortraitThemeActivity activity;

    AdReloadTask(PortraitThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && activity.active) {
            activity.reloadAd();
        }
    }
}
