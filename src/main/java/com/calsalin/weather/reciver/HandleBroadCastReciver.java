/*
 * Handles broadcasts for notification taps and for keeping services alive. When the jump extra is
 * present and the cancel extra is 0, it calls the static listener, records the click and opens
 * DapWeatherActivity with the same extra. Next it checks for a package-name extra to let the
 * poster cancel notifications. On every broadcast, including a null intent, it then starts
 * WeatherPushService and possibly the location service.
 */
package com.calsalin.weather.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calsalin.weather.DapWeatherActivity;
import com.calsalin.weather.base.Logger;
import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.location.DapWeatherLocationsService;
import com.calsalin.weather.location.LocationServiceState;
import com.calsalin.weather.notification.DapWeatherNotification;
import com.calsalin.weather.notification.WeatherNotificationPoster;
import com.calsalin.weather.service.WeatherPushService;

import stats.BrowserLauncher;

public class HandleBroadCastReciver extends BroadcastReceiver {
    private static final String TAG = "HandleBroadCastReciver";
    private Context appContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored for the helper methods, which read preferences through appContext rather than a
        // parameter.
        appContext = context;
        if (null != intent) {
            // A missing cancel extra defaults to 0; any nonzero value skips the tap handling but
            // still reaches handleNotificationIntent.
            int flag_cancel = intent.getIntExtra("cancel", 0);
            String cancelType = intent.getStringExtra(DapWeatherActivity.jumpExtra);
            if (!TextUtils.isEmpty(cancelType) && flag_cancel == 0) {
                Logger.logDebug(TAG,"添加通知栏回调");
                // Only creates the singleton if needed; the listener is static, so it is read
                // directly from the class.
                DapWeatherNotification.getInstance(context);
                if(DapWeatherNotification.mWeatherListener != null){
                    DapWeatherNotification.mWeatherListener.onClick(Integer.parseInt(cancelType));
                }else{
                    Logger.logError(TAG,"weatherlistener onclick is null");
                }
                BrowserLauncher.recordClick(context, cancelType);
                Intent launchTomorrow = new Intent(context, DapWeatherActivity.class);
                // NEW_TASK is needed to start an activity from a receiver's context; SINGLE_TOP
                // reuses the activity if it is already on top.
                launchTomorrow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                launchTomorrow.putExtra(DapWeatherActivity.jumpExtra,cancelType);
                Logger.logDebug(TAG,"启动落地页");
                context.startActivity(launchTomorrow);
            }
            handleNotificationIntent(intent);
        }
        Intent msgService = null;
        try {
            Logger.logDebug(TAG, "msgService被关闭了，开启");
            // Starting an already running service only delivers onStartCommand again, which
            // downloads the weather archive when a network is connected.
            msgService = new Intent(context, WeatherPushService.class);
            context.startService(msgService);
            startLocationServiceIfNeeded(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动定位service
     */
    private void startLocationServiceIfNeeded(Context context) {
        try {
            if (!LocationServiceState.isDestory) {
                // An empty stored latitude means no location has been saved yet, so the location
                // service is started only in that case.
                if (TextUtils.isEmpty(SharedPrefsUtils.getLatitude(appContext))) {
                    Logger.logDebug(TAG, "开启locationservice");
                    Intent intent = new Intent(context, DapWeatherLocationsService.class);
                    context.startService(intent);
                }
            } else {
                Logger.logDebug(TAG, "Service在运行");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(TAG, e.getMessage().toString());
        }
    }

    private void handleNotificationIntent(Intent intent) {
        SharedPrefsUtils.getPushCancelTime(appContext);
        if (null != intent) {
            // A non-empty package name makes the poster compare it and cancel notifications if it
            // changed.
            String packageName = intent.getStringExtra("notification_pkg");
            if (!TextUtils.isEmpty(packageName)) {
                WeatherNotificationPoster.getInstance(appContext).cancelIfPackageChanged(appContext, packageName);
            }
        }
    }
}
