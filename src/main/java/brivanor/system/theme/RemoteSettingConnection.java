package brivanor.system.theme;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Writes one value into the settings that the wallpaper services read, then unbinds.
 */
class RemoteSettingConnection implements ServiceConnection {
    final String key;
    final String value;
    final Context context;

    RemoteSettingConnection(String key, String value, Context context) {
        this.key = key;
        this.value = value;
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            ISettingsService.Stub.asInterface(service).setString(key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        context.unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
