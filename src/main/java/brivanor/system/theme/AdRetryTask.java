/*
 * Runnable that reloads the theme list ad, skipping a finishing activity and reloading only while
 * its active flag is set.
 */
package brivanor.system.theme;

class AdRetryTask implements Runnable {
    final ThemeListActivity activity;

    AdRetryTask(ThemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.isFinishing()) {
            return;
        }

        if (this.activity.active) {
            this.activity.reloadAd();
        }

    }
}
