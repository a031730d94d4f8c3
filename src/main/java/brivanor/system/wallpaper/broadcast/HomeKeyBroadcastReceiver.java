package brivanor.system.wallpaper.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import brivanor.system.wallpaper.broadcast.event.ContextMenuOptions;
import de.greenrobot.event.EventBus;

/**
 * Posts ContextMenuOptions when the system dialogs close for the home or recent-apps key.
 */
public class HomeKeyBroadcastReceiver extends BroadcastReceiver {

    public static IntentFilter getHomeWatcherFilter() {
        return new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if (!"homekey".equals(reason) && !"recentapps".equals(reason)) {
            return;
        }
        ContextMenuOptions options = new ContextMenuOptions();
        options.contextMenu = "homekey".equals(reason);
        options.recentApps = "recentapps".equals(reason);
        EventBus.getDefault().post(options);
    }
}
