/*
 * When run, requests the next preview ad only if no ad is pending, the activity isn't finishing
 * and the preview is still marked active.
 */
package brivanor.system.telephone;

class PreviewTimeoutChecker implements Runnable {

    final CallerPreviewActivity activity;

    PreviewTimeoutChecker(CallerPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.adPending && !activity.isFinishing()&& CallerPreviewActivity.active) {
            activity.loadAdV2();
        }
    }
}
