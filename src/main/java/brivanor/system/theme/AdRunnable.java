/*
 * Runs on the UI thread after LockAdCheckRunnable's checks pass and refreshes the lock screen's
 * time and date display.
 */
package brivanor.system.theme;

class AdRunnable implements Runnable {
    final LockAdCheckRunnable owner;

    AdRunnable(LockAdCheckRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.lockScreen.updateTimeDate();
    }
}
