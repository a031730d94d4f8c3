/*
 * ServiceConnection that, once bound, writes the chosen theme to the remote settings service
 * through its binder interface. When the shared flag is true, the theme id is stored remotely
 * under the gdx key and locally in PrefsStore; when it is false, the temporary theme key is reset
 * instead. The service is unbound after the write, and a RemoteException is printed and skips the
 * unbind.
 */
package brivanor.system.theme;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicBoolean;

import brivanor.system.wallpaper.data.PrefsStore;

class GdxServiceConnection implements ServiceConnection {
    final GDXPreviewActivity activity;
    final AtomicBoolean connected;

    GdxServiceConnection(GDXPreviewActivity gdxPreviewActivity, AtomicBoolean connected) {
        this.activity = gdxPreviewActivity;
        this.connected = connected;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ISettingsService settingsService = ISettingsService.Stub.asInterface(iBinder);
        try {
            if (connected.get()) {
                settingsService.setString("real_gdx_theme", activity.themeItem.themeId);
                PrefsStore.setString("real_theme_id", activity.themeItem.themeId);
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
