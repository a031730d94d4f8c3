/*
 * Background service that runs PushCheckTask on a single-thread scheduler, with a 3-second initial
 * delay and then every mMsgTime seconds. On a date change the task resets the day's push flags and
 * deletes cached locations, conditions and forecasts older than today's start. It then turns the
 * local time into a number such as 20.05 and chooses a push: today's weather from 7.30 to 12, the
 * next day from 20.30 to 23, and a temperature change from 13 to below 20.30. Each push runs only
 * while its stored flag is "0"; ForecastPushCallback sets the flag to "1" once the push is
 * handled. loadWeatherData hands the push to WeatherNotificationPoster.refreshWeather with the
 * code "1", "3" or "2", which comes back as the poster's pushType.
 */
package com.calsalin.weather.service;

import android.app.Service;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;

import com.calsalin.weather.base.CommonUtils;
import com.calsalin.weather.base.Logger;
import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.base.WeatherCacheReader;
import com.calsalin.weather.base.WeatherDatabaseHelper;
import com.calsalin.weather.notification.WeatherNotificationPoster;

import weather.remote.WeatherCache;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class WeatherPushService extends Service {
    private static final String TAG = "a";
    /**
     * Set true in onDestroy and false again on each start command and each task run.
     */
    public static boolean isDestory = false;
    private ScheduledExecutorService mExecutor;
    /**
     * Period in seconds between checks, derived from 600 by CommonUtils.addRandomOffset when the
     * service is created.
     */
    private long mMsgTime = CommonUtils.addRandomOffset(600);
    private WeatherDatabaseHelper mWeatherDataSQLite;
    private SQLiteDatabase mReadableDatabase;
    /**
     * Reused by the scheduler thread on each run; it is reset to the current time first.
     */
    private Calendar mCalendar;
    private boolean isAllowPush = true;
    private String preDay = "";

    @Override
    public void onCreate() {
        Logger.logDebug(TAG, "启动了MsgService_oncreate");
        mCalendar = Calendar.getInstance();

        initSqlite();
        initExecutor();
        super.onCreate();
    }

    /**
     * Any earlier executor is shut down first, so only one periodic check is ever scheduled from
     * this service.
     */
    private void initExecutor() {
        if (mExecutor != null) {
            mExecutor.shutdown();
            mExecutor = null;
        }
        mExecutor = Executors.newSingleThreadScheduledExecutor();
        mExecutor.scheduleAtFixedRate(new PushCheckTask(), 3, mMsgTime, TimeUnit.SECONDS);
    }

    private void initSqlite() {
        if (null == mWeatherDataSQLite) {
            try {
                mWeatherDataSQLite = WeatherDatabaseHelper.getInstance(this.getApplicationContext());
                mReadableDatabase = mWeatherDataSQLite.getReadableDatabase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        isDestory = true;
        if (mExecutor != null || !mExecutor.isShutdown()) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.logDebug(TAG, "启动了MsgService");
        // Without a network the archive download is skipped; the periodic checks still run.
        if (CommonUtils.isNetworkConnected(this.getApplicationContext())) {
            WeatherCache.getInstance(this.getApplicationContext()).downloadWeatherArchive();
        }
        isDestory = false;
        // Recreates the schedule if it was shut down, for example after onDestroy on the same
        // instance.
        if (null == mExecutor || mExecutor.isShutdown()) {
            initExecutor();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    private class PushCheckTask implements Runnable {
        @Override
        public void run() {
            isDestory = false;
            mCalendar.setTime(new Date(System.currentTimeMillis()));
            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = mCalendar.get(Calendar.MINUTE);
            String today = CommonUtils.formatDateFromSeconds(String.valueOf(System.currentTimeMillis() / 1000));
            preDay = SharedPrefsUtils.getPushDay(getApplicationContext());

            // The first run on a new date resets all three push flags to "0", so each push can
            // fire once again.
            if (!preDay.equals(today)) {
                //执行不同一天的逻辑
                SharedPrefsUtils.setPushDay(getApplicationContext(), today);
                preDay = today;
                Logger.logDebug(TAG, "新的一天，重置push");
                //设置推送的状态为 默认 未推送状态
                SharedPrefsUtils.setPushToday(getApplicationContext(), "0");
                SharedPrefsUtils.setPushNextDay(getApplicationContext(), "0");
                SharedPrefsUtils.setPushLift(getApplicationContext(), "0");

                SharedPrefsUtils.setDayNew(getApplicationContext(), true);
                //重置数据库
                //清空前一天的天气数据
                initSqlite();
                long preDayStart = CommonUtils.getTodayStartMillis();
                // preDay already holds today here, so this checks that the date text is non-empty
                // and that a valid start of day was returned.
                if (!"".equals(preDay) && preDayStart > 0) {
                    Logger.logDebug(TAG, "新的一天，清空前一天的数据库");
                    WeatherCacheReader.deleteExpiredLocations(mReadableDatabase, preDayStart);
                    WeatherCacheReader.deleteExpiredCurrentConditions(mReadableDatabase, preDayStart);
                    WeatherCacheReader.deleteExpiredForecasts(mReadableDatabase, preDayStart);
                }
            } else {
                SharedPrefsUtils.setDayNew(getApplicationContext(), false);
            }
            float needTime = 0;
            String sOne = CommonUtils.formatTimeFromMillis(String.valueOf(System.currentTimeMillis()));
            try {
                // Replacing ':' with '.' turns a time text such as "20:05" into 20.05, so hour and
                // minute compare as one decimal; if parsing fails, needTime stays 0 and no push is
                // chosen.
                needTime = Float.parseFloat(sOne.replace(":", "."));
            } catch (NumberFormatException ne) {
                ne.printStackTrace();
            }
            Logger.logDebug(TAG, "hour:" + hour + "minute:" + minute + ",needTime:" + needTime);
            if (needTime <= 23 && needTime >= 7) {
                // 7.30 is 7:30; for example, "07:45" becomes 7.45 and falls in the today window.
                if (needTime <= 12 && needTime >= 7.30) {
                    Logger.logDebug(TAG, "准备Push当日天气:" + SharedPrefsUtils.isPushTodayTomorrowWeather(getApplicationContext())
                            + ",is0:" + SharedPrefsUtils.getPushToday(getApplicationContext()));
                    if (SharedPrefsUtils.isPushTodayTomorrowWeather(getApplicationContext()) && "0".equals(SharedPrefsUtils.getPushToday(getApplicationContext()))) {
                        loadWeatherData(PushType.TODAY);
                        Logger.logDebug(TAG, "notification_去拉取 当日 天气");
                    }
                }
                if (needTime >= 12) {
                    // 20.30 equals 20.3, so 20:05 (20.05) is still too early and 20:31 (20.31)
                    // qualifies.
                    if (needTime >= 20.30) {
                        Logger.logDebug(TAG, "准备Push次日天气:" + SharedPrefsUtils.isPushTodayTomorrowWeather(getApplicationContext())
                                + ",is0:" + SharedPrefsUtils.getPushNextDay(getApplicationContext()));
                        if (SharedPrefsUtils.isPushTodayTomorrowWeather(getApplicationContext()) && "0".equals(SharedPrefsUtils.getPushNextDay(getApplicationContext()))) {
                            loadWeatherData(PushType.NEXTDAY);
                            Logger.logDebug(TAG, "notification_去拉取 明日 天气");
                        }
                    }
                    Logger.logDebug(TAG, "push升降温:" + SharedPrefsUtils.isPushElevatingTemperature(getApplicationContext())
                            + ",is0:" + SharedPrefsUtils.getPushLift(getApplicationContext()));
                    if (SharedPrefsUtils.isPushElevatingTemperature(getApplicationContext())) {
                        // This window ends where the next-day window starts, so at 20.30 or later
                        // only the next-day push is considered.
                        if (needTime >= 13 && needTime < 20.30 && "0".equals(SharedPrefsUtils.getPushLift(getApplicationContext()))) {
                            loadWeatherData(PushType.LIFT);
                            Logger.logDebug(TAG, "notification_去拉取 升降温 天气");
                        }
                    }
                }
            }
        }
    }

    private void loadWeatherData(PushType type) {
        // When notifications are closed, nothing is fetched and no flag changes, so the same push
        // is tried again on the next run.
        if (SharedPrefsUtils.isNotificationClosed(getApplicationContext())) {
            return;
        }
        if (PushType.TODAY == type) {
            pushTodayWeather();
        } else if (PushType.NEXTDAY == type) {
            pushNextDayWeather();
        } else if (PushType.LIFT == type) {
            pushLiftWeather();
        }
    }

    private void pushLiftWeather() {
        Logger.logDebug(TAG, "notification_pushLiftWeather");
        // The code "2" makes ForecastPushCallback take the temperature-change branch.
        WeatherNotificationPoster.getInstance(getApplicationContext()).refreshWeather("2");
    }

    private void pushNextDayWeather() {
        Logger.logDebug(TAG, "notification_pushNextDayWeather");
        WeatherNotificationPoster.getInstance(getApplicationContext()).refreshWeather("3");
    }

    private void pushTodayWeather() {
        Logger.logDebug(TAG, "notification_pushTodayWeather");
        WeatherNotificationPoster.getInstance(getApplicationContext()).refreshWeather("1");
    }

    public enum PushType {
        /**
         * loadWeatherData has no branch for NOMAL, so passing it does nothing.
         */
        TODAY, NEXTDAY, LIFT, NOMAL
    }

}
