/*
 * Singleton front for the weather notification settings. Most getters and setters read or write
 * preferences through SharedPrefsUtils, so values persist across processes and the push service
 * reads the same stored flags. The static click listener kept here is read by
 * HandleBroadCastReciver when a notification is tapped.
 */
package com.calsalin.weather.notification;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.RemoteViews;

import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.base.WeatherDatabaseHelper;

/**
 * 设计天气推送的类
 */
public class DapWeatherNotification {
    /**
     * Static so the broadcast receiver can reach it without holding this instance; it stays set
     * until it is replaced.
     */
    public  static WeatherNotificationListener mWeatherListener;
    /**
     * Style values passed to setNotificationStyle, which only stores them in preferences.
     */
    public final static int NOTIFICATIONSTYLE_DARK = 0;//默认黑色
    public final static int NOTIFICATIONSTYLE_WHITE = 1;//白色
    private Context mContext;
    private SQLiteDatabase mReadableDatabase;
    private RemoteViews remoteViews;
    public static interface WeatherNotificationListener {
      public void onClick(int status);
      public void onShow(int status);
    }
    private static DapWeatherNotification mDapNotificationUtils;

    private boolean isSimpleRemote = false;
    private boolean isPushElevatingTemperature =true;
    private boolean isPushTodayTomorrowWeather=true;

    /**
     * Double-checked creation: the context from the first call is kept, and contexts passed in
     * later calls are ignored.
     */
    public static DapWeatherNotification getInstance(Context context) {
        if (mDapNotificationUtils == null) {
            synchronized (DapWeatherNotification.class) {
                if (mDapNotificationUtils == null) {
                    mDapNotificationUtils = new DapWeatherNotification(context);
                }
            }
        }
        return mDapNotificationUtils;
    }


    /**
     * Opening the database may fail; the exception is only printed and mReadableDatabase then
     * stays null.
     */
    DapWeatherNotification(Context context){
        this.mContext = context;
        try {
            WeatherDatabaseHelper mWeatherDataSQLite = WeatherDatabaseHelper.getInstance(mContext);
            mReadableDatabase = mWeatherDataSQLite.getReadableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAutoCancel() {
        return SharedPrefsUtils.isNotificationAutoCancel(mContext);
    }

    public boolean isClosedNotification() {
        return SharedPrefsUtils.isNotificationClosed(mContext);
    }

    public boolean isOngoing() {
        return SharedPrefsUtils.isNotificationOngoing(mContext);
    }
    public void setNotificationClickListener(WeatherNotificationListener listener){
        mWeatherListener = listener;
    }
    public void setNotificationStyle(int style){
        SharedPrefsUtils.setNotificationStyle(mContext,style);
    }
    public void setOngoing(boolean ongoing) {
        SharedPrefsUtils.setNotificationOngoing(mContext, ongoing);
    }

    public void setAutoCancel(boolean autoCancel) {
        SharedPrefsUtils.setNotificationAutoCancel(mContext, autoCancel);
    }

    public void setClosedNotification(boolean isClosed) {
        // The poster is told about the new state before the flag is saved, so its cancel logic
        // runs on the request itself rather than on the stored value.
        WeatherNotificationPoster.getInstance(mContext).cancelAll2(isClosed);
        SharedPrefsUtils.setNotificationClosed(mContext, isClosed);
    }

    /**
     * 是否选择升降温
     */
    public void setPushElevatingTemperature(boolean isPushElevatingTemperature) {
        // Besides the field, the stored preference is updated; WeatherPushService reads the stored
        // value before each temperature-change push.
        this.isPushElevatingTemperature = isPushElevatingTemperature;
        SharedPrefsUtils.setPushElevatingTemperature(mContext,isPushElevatingTemperature);
    }

    /**
     * 是否推送当日、次日天气
     */
    public void setPushTodayTomorrowWeather(boolean isPushTodayTomorrowWeather) {
        // The stored value gates both the today and the next-day pushes in WeatherPushService.
        this.isPushTodayTomorrowWeather = isPushTodayTomorrowWeather;
        SharedPrefsUtils.setPushTodayTomorrowWeather(mContext,isPushTodayTomorrowWeather);
    }
}
