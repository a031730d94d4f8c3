/*
 * Relays one broadcast to the wallpaper controller: only when the intent's action equals
 * WallpaperController.controllerAction, the host's gdx field is set and the device runs API 17
 * (Jelly Bean MR1) or newer does it call gdx.updateWallpaper().
 */
package brivanor.system.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

class ControllerReceiver extends BroadcastReceiver {
    final WallpaperController host;

    ControllerReceiver(WallpaperController host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WallpaperController.controllerAction.equals(intent.getAction())) {
            if (host.gdx != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    host.gdx.updateWallpaper();
                }
            }
        }
    }
}
