/*
 * Logs each received broadcast at debug level, then runs the inherited handling of
 * HandleBroadCastReciver unchanged.
 */
package com.calsalin.weather.reciver;

import android.content.Context;
import android.content.Intent;

import com.calsalin.weather.base.Logger;

public class DapWeatherBroadcastReceiver extends HandleBroadCastReciver {
    private static final String TAG2 = "DapWeatherBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logDebug(TAG2,"开关屏监听");
        super.onReceive(context, intent);
    }
}
