/*
 * Each time this receiver runs, it reads a boolean from the preferences file named by
 * ConfigKeys.firstKey. While that boolean is not true, it overwrites the string stored under
 * ConfigKeys.uriKey with an empty string.
 */
package julia.color.phone.shine.wallpaper.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import julia.color.phone.shine.wallpaper.config.ConfigKeys;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences firststart = context.getSharedPreferences(ConfigKeys.firstKey, Context.MODE_PRIVATE);
        boolean first = firststart.getBoolean(ConfigKeys.fourthKey, false);

        // A missing value under fourthKey reads as false, so the string is cleared on every
        // broadcast until true has been stored there.
        if (!first) {
            firststart.edit().putString(ConfigKeys.uriKey, "").apply();
        }
    }
}
