/*
 * Applies the same guard as PreviewTimeoutChecker: loads a new preview ad only when nothing is
 * pending and the activity is live and active.
 */
package brivanor.system.telephone;

class PreviewTimeoutTask implements Runnable {
    final CallerPreviewActivity activity;

    PreviewTimeoutTask(CallerPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.adPending && !activity.isFinishing() && CallerPreviewActivity.active) {
            activity.loadAdV2();
        }
    }
}
