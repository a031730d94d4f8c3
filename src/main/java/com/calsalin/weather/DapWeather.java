/*
 * Entry point for the weather module. init starts location tracking and stores the ad pid that
 * DapWeatherActivity.initAd reads in production builds. The two static interval methods convert
 * between seconds and the milliseconds kept in shared preferences.
 */
package com.calsalin.weather;

import android.app.Application;
import android.content.Context;

import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.location.LocationManager2;
import com.calsalin.weather.notification.DapWeatherNotification;

/**
 * DapWeather类负责天气模块的入口
 *
 */
public class DapWeather {

    private static DapWeather instance = null;

    private Application mApplication;

    DapWeather(Application application) {
        mApplication = application;
    }

    /**
     * 获得DapWeather的实例
     */
    public static DapWeather getInstance(Application application) {
        // Double-checked lazy creation: the first caller's Application is kept and later arguments
        // are ignored.
        if (instance == null) {
            synchronized (DapWeatherNotification.class) {
                if (instance == null) {
                    instance = new DapWeather(application);
                }
            }
        }
        return instance;
    }

    /**
     * 设置通知栏动态信息更新的最短间隔时间，单位为秒
     *
     * @param seconds 间隔时间，单位为秒
     */
    public static void setLocationUpdateTime(Context context, int seconds) {
        // Stored in milliseconds, so 30 becomes 30000; products beyond int range overflow.
        SharedPrefsUtils.setLocationUpdateTime(context, seconds * 1000);
    }

    /**
     * 获得通知栏动态信息更新的最短间隔时间
     *
     * @return 动态信息更新最短间隔的时间，单位为秒
     */
    public static int getLocationUpdateTime(Context context) {
        // Integer division truncates, so 30500 ms reads back as 30.
        return SharedPrefsUtils.getLocationUpdateTime(context) / 1000;
    }

    /**
     * 一些初始化操作，可以在应用冷启动时进行调用
     *
     */
    public static void init(Application application, int pid) {
        //启动定位
        LocationManager2.start(application);
        SharedPrefsUtils.setPidResult(application, pid);
    }

}
