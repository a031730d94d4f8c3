/*
 * Starts the weather app's location and push machinery and lets observers hear of location
 * updates. start must run first: it builds the shared instance that getInstance and
 * LocationHandler read, launches two services, registers a broadcast receiver and, when online,
 * downloads the weather archive. notifyLocation then passes a Context to every registered
 * observer.
 */
package com.calsalin.weather.location;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.calsalin.weather.base.CommonUtils;
import com.calsalin.weather.base.Logger;
import com.calsalin.weather.base.ServerConfig;
import com.calsalin.weather.reciver.DapWeatherBroadcastReceiver;
import com.calsalin.weather.service.WeatherPushService;

import java.util.Observable;

import weather.remote.WeatherCache;

public class LocationManager2 extends Observable {

    private static final String TAG = "e";

    private Application application;

    private static Handler handler = new LocationHandler();

    public static double PI = 3.141592653589793;
    public static double EARTH_RADIUS = 6378245.0;
    public static double ECCENTRICITY_SQUARED = 0.006693421622965943;

    public static LocationManager2 instance;

    public String provider;
    /**
     * setChanged must come first, since Observable.notifyObservers does nothing unless the changed
     * flag is set; notifying clears the flag again.
     */
    public void notifyLocation(Context con) {
        setChanged();
        notifyObservers(con);
    }

    public static LocationManager2 getInstance() {
        return instance;
    }

    public static void start(Application application) {
        ServerConfig.setEnvironment("prod");
        Logger.logDebug(TAG, "准备开启gps");
        // Created before the services start so code they run can reach getInstance; each start
        // call replaces the previous instance.
        instance = new LocationManager2();
        instance.application = application;
        // If the first startService throws, the second service is not started, but the receiver
        // still registers.
        try {
            application.startService(new Intent(application, WeatherPushService.class));
            application.startService(new Intent(application, DapWeatherLocationsService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        registerReceiver(application, new DapWeatherBroadcastReceiver());

        init();
        // weather download
        if (CommonUtils.isNetworkConnected(application)) {
            WeatherCache.getInstance(application).downloadWeatherArchive();
        }
    }

    public enum ConnectionState {
        NOT_CONNECT,
        TRYING_FIRST,
        LOW_POWER,
        NOT_TRACK
    }

    public ConnectionState status = ConnectionState.NOT_CONNECT;

    private static void registerReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        // Screen on and off broadcasts reach only receivers registered in code, which is why this
        // uses registerReceiver.
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction("com.calsalin.weather.broadcast");
        context.registerReceiver(receiver, filter);
    }

    private static void init() {
    }
}
