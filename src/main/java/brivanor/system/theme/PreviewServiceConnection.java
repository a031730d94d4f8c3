/*
 * ServiceConnection that, once bound, writes the previewed theme to the remote settings service
 * through its binder interface. When the shared flag is true, the theme id goes to the remote
 * live-theme key and is also saved in PrefsStore; when it is false, the temporary theme key is
 * reset. The service is unbound after the write, and a RemoteException is printed and skips the
 * unbind.
 */
package brivanor.system.theme;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicBoolean;

import brivanor.system.wallpaper.data.PrefsStore;

class PreviewServiceConnection implements ServiceConnection {
    final WallpaperPreviewActivity activity;
    final AtomicBoolean connected;

    PreviewServiceConnection(WallpaperPreviewActivity wallpaperPreviewActivity, AtomicBoolean connected) {
        this.activity = wallpaperPreviewActivity;
        this.connected = connected;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ISettingsService settingsService = ISettingsService.Stub.asInterface(iBinder);
        try {
            if (connected.get()) {
                settingsService.setString("real_live_theme", activity.theme.themeId);
                PrefsStore.setString("real_theme_id", activity.theme.themeId);
            } else {
                settingsService.setString("tmp_theme_id", "");
            }
            activity.unbindService(this);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
