/*
 * Opens a notification's content intent when its row in the notification clean list is clicked.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.app.PendingIntent;
import android.view.View;

class NotificationClickListener implements View.OnClickListener {
    final NCleanFragment.NotificationAdapter adapter;

    NotificationClickListener(NCleanFragment.NotificationAdapter notificationAdapter) {
        adapter = notificationAdapter;
    }
    @Override public void onClick(View v) {
        // The row's tag must hold its position as an Integer.
        int pos = (int) v.getTag();
        PendingIntent pendingIntent =
                adapter.getItem(pos).getNotification().contentIntent;
        // Notifications without a content intent are ignored. A cancelled PendingIntent only gets
        // its stack trace printed.
        if (pendingIntent == null) return;
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }
}
