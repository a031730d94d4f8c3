/*
 * Copies the activity's animatedProgress into its progress bar. The value is read when the
 * runnable runs, not when it was posted.
 */
package brivanor.system.telephone;

class ProgressUpdateRunnable implements Runnable {
    final ProgressAnimatorUpdateListener updateListener;

    ProgressUpdateRunnable(final ProgressAnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void run() {
        updateListener.activity.loadingProgressBar.setProgress((Integer)updateListener.activity.animatedProgress);
    }
}
