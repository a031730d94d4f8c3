/*
 * Opens the incoming-call screen for a number unless IncomingCallerUiActivity reports that it is
 * already alive, so repeated posts do not stack screens. NEW_TASK is required because the start
 * comes from the application context, not from an activity.
 */
package brivanor.system.telephone;

import android.content.Intent;

import brivanor.system.wallpaper.ApplicationLike;

class StartIncomingCallRunnable implements Runnable {
    final CallContactHelper outer;
    final String number;

    StartIncomingCallRunnable(final CallContactHelper outer, final String number) {
        this.outer = outer;
        this.number = number;
    }

    public void run() {
        if (!IncomingCallerUiActivity.sAlive) {
            Intent intent = new Intent(ApplicationLike.getInstance(), IncomingCallerUiActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("phone_call_number", this.number);
            ApplicationLike.getInstance().startActivity(intent);
        }
    }
}
