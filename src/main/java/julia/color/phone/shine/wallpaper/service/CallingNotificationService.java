/*
 * Keeps a foreground notification with a custom layout while the service runs, and reacts to
 * FlaggedItem events on the default EventBus. onCreate posts the notification first and then
 * registers for events. A flagged item removes the notification and stops the service; an
 * unflagged one rebuilds and reposts it. onDestroy unregisters, so the registration lasts exactly
 * as long as the service. A tap on the notification body and a tap on the close view both
 * broadcast the same action to CallingNotificationReceiver, told apart only by the flag extra (2
 * and 1).
 */
package julia.color.phone.shine.wallpaper.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import brivanor.system.wallpaper.event.FlaggedItem;

import de.greenrobot.event.EventBus;

import julia.color.phone.shine.wallpaper.R;
import julia.color.phone.shine.wallpaper.broadcast.CallingNotificationReceiver;

public class CallingNotificationService extends Service {
    private RemoteViews notificationView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showNotification();
        EventBus.getDefault().register(this);
    }

    /**
     * The onEventMainThread name makes EventBus deliver FlaggedItem posts on the main thread.
     * stopForeground(true) removes the notification before stopSelf ends the service.
     */
    public void onEventMainThread(FlaggedItem item) {
        if (item.flagged) {
            stopForeground(true);
            stopSelf();
        } else {
            showNotification();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs from onCreate and again for each unflagged event. Each run builds a fresh RemoteViews
     * and fresh pending intents, then replaces the foreground notification.
     */
    public void showNotification() {
        notificationView = new RemoteViews(getPackageName(), R.layout.notification_calling);
        Intent intentToolbar = new Intent("intent.incall.action.toolbar");
        intentToolbar.putExtra("flag", 2);
        intentToolbar.setClassName(getPackageName(), CallingNotificationReceiver.class.getName());
        // The request code comes from the clock, so each rebuild gets a new one.
        // FLAG_UPDATE_CURRENT still replaces the extras of any matching pending intent.
        PendingIntent toolbarImg = PendingIntent.getBroadcast(this, (int) System.currentTimeMillis(), intentToolbar, PendingIntent.FLAG_UPDATE_CURRENT);
        Intent intentClose = new Intent(this, CallingNotificationReceiver.class);
        intentClose.setAction("intent.incall.action.toolbar");
        intentClose.putExtra("flag", 1);
        // Both intents target the same receiver with the same action, and extras play no part in
        // matching. The 1000000 offset keeps the two request codes apart so the close intent's
        // flag 1 does not overwrite the toolbar intent's flag 2.
        PendingIntent closeImg = PendingIntent.getBroadcast(this, (int) System.currentTimeMillis() + 1000000, intentClose, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationView.setOnClickPendingIntent(R.id.view_notify_closed, closeImg);
        Notification notification;
        // From Android O on, a notification must name a channel. The channel's id and name are
        // both the package name, and setChannelId uses the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(this.getPackageName(), this.getPackageName(), NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(this)
                    .setContent(notificationView)
                    .setChannelId(this.getPackageName())
                    .setContentIntent(toolbarImg)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.widget_toolbar_show)
                    .setVibrate(null)
                    .setVibrate(new long[]{0})
                    .setSound(null)
                    .setLights(0, 0,0)
                    .setDefaults(Notification.DEFAULT_ALL);
            notification =  builder.getNotification();
        } else {
            notification = new NotificationCompat.Builder(this)
                    .setContent(notificationView)
                    .setContentIntent(toolbarImg)
                    .setWhen(System.currentTimeMillis())
                    .setVibrate(null)
                    .setVibrate(new long[]{0})
                    .setSound(null)
                    .setLights(0, 0,0)
                    .setDefaults(0)
                    .setSmallIcon(R.drawable.widget_toolbar_show)
                    .build();
        }
        // Id 104 identifies the notification. Repeated calls with the same id replace the shown
        // notification instead of adding another.
        startForeground(104, notification);
    }
}
