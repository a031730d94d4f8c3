/*
 * Once bound to the settings service, stores the chosen theme's id under "tmp_theme_id" through
 * the AIDL interface, unbinds, then applies the theme with ThemeManager.setSystemWallpaper. The
 * connection unbinds itself after its first successful write.
 */
package brivanor.system.theme;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

final class ThemeServiceConnection implements ServiceConnection {

    final ThemeItem theme;
    final Context context;

    ThemeServiceConnection(ThemeItem theme, Context context) {
        this.theme = theme;
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ISettingsService settingsService = ISettingsService.Stub.asInterface(service);
        try {
            settingsService.setString("tmp_theme_id", theme.themeId);
            // If setString throws RemoteException, the unbind and the wallpaper change are both
            // skipped and the binding stays in place.
            context.unbindService(this);
            ThemeManager.setSystemWallpaper(context, theme);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
