/*
 * Builds and posts a custom-layout weather notification from location, current-condition and
 * daily-forecast data, and tells other listeners about it by broadcast. refreshWeather stores the
 * push type, reads the saved coordinates and starts a location search whose WeatherCallback gets
 * this instance; fetchForecast likewise starts a current-conditions request with a
 * CurrentConditionCallback. showNotification picks the channel-based builder on Android 8.0 and
 * later and the compat builder below that; both fill the same RemoteViews from the shared
 * pushType, twoText and temperatureDiff fields. buildTemperatureChangeText sets temperatureDiff,
 * so it must run before a notification that shows it. Every post uses notification id 100, so a
 * new one replaces the last.
 */
package com.calsalin.weather.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.calsalin.weather.DapWeatherActivity;
import com.calsalin.weather.R;
import com.calsalin.weather.base.CommonUtils;
import com.calsalin.weather.base.ExpressionCalculator;
import com.calsalin.weather.base.Logger;
import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.base.WeatherDatabaseHelper;
import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.currentconditions.CurrentConditionsWind;
import com.calsalin.weather.bean.forecasts.Forecast;
import com.calsalin.weather.bean.forecasts.ForecastsDailyForecasts;
import com.calsalin.weather.bean.forecasts.ForecastsDailyForecastsDay;
import com.calsalin.weather.bean.forecasts.ForecastsDailyForecastsTemperature;
import com.calsalin.weather.bean.locations.Location;
import com.calsalin.weather.reciver.DapWeatherBroadcastReceiver;
import java.lang.reflect.Method;
import weather.remote.WeatherCache;
import stats.BrowserLauncher;

/**
 * Process-wide poster that keeps the push type, the change text and the temperature difference
 * between a request and the notification it builds, so one instance serves each refresh.
 */
public class WeatherNotificationPoster {
  static final String TAG = "d";
  private static WeatherNotificationPoster instance = null;
  Context context;
  /**
   * Readable database handle; the constructor only logs a failure, so this can stay null.
   */
  private SQLiteDatabase database;
  private boolean active = false;
  private RemoteViews remoteViews;
  /**
   * Temperature change text. When it is non-empty and pushType is "2" it fills the change row, and
   * the value "-1" stops the notification from being posted.
   */
  String twoText = "";
  /**
   * Push kind as a numeric string: "3" shows tomorrow's forecast, "2" shows the change text, and
   * "1" or "3" picks the white layout in style 1. It is set by refreshWeather.
   */
  String pushType = "";
  /**
   * Size of the next-day temperature change in whole Celsius degrees, set by
   * buildTemperatureChangeText and read when style 1 shows the change.
   */
  private int temperatureDiff = 0;
  private String defaultTitle = "DUMMY_TITLE";

  /**
   * Opens the readable database once. A failure is printed and construction goes on with a null
   * handle.
   */
  WeatherNotificationPoster(Context context) {
    this.context = context;
    try {
      database = WeatherDatabaseHelper.getInstance(this.context).getReadableDatabase();
    }catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Android 8.0 (API 26) needs a notification channel, so that path uses the channel-based
   * builder; older systems get the compat builder with a priority instead.
   */
  final void showNotification(Location locationInfo, CurrentCondition currentConditions,
      Forecast forecast) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      Logger.logDebug("dap_weather", "notification>=8.0");
      buildRemoteNotification(locationInfo, currentConditions, forecast);
    } else {
      Logger.logDebug("dap_weather", "notification<8.0");
      buildLegacyNotification(locationInfo, currentConditions, forecast);
    }
  }

  /**
   * Fills a custom RemoteViews layout and posts it through the channel made in postNotification.
   * Each section (location, current conditions, forecast, change text) is filled only when its
   * input is present, so the views of missing data keep the layout's defaults.
   */
  @TargetApi(Build.VERSION_CODES.O)
  private void buildRemoteNotification(Location locationInfo, CurrentCondition currentConditions,
      Forecast forecast) {
    // Channel id "1" must match the channel created in postNotification, or the post has no valid
    // channel on 8.0 and later.
    Notification.Builder builder = new Notification.Builder(context, "1");
    builder.setSmallIcon(R.drawable.nofication_icon);
    int pushStyle = SharedPrefsUtils.getNotificationStyle(context);

    int layoutId;
    // Style 1 uses the white layout for push types "1" and "3" and dark_3 for the rest. Any other
    // style always uses the dark layout, whatever the push type.
    if(pushStyle == 1) {
      if("3".equals(pushType) || "1".equals(pushType)) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.dap_weather_notification_white);
        layoutId = R.layout.dap_weather_notification_white;
      }else {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.dap_weather_notification_dark_3);
        layoutId = R.layout.dap_weather_notification_dark_3;
      }
    }else {
      remoteViews = new RemoteViews(context.getPackageName(), R.layout.dap_weather_notification_dark);
      layoutId = R.layout.dap_weather_notification_dark;
    }
    builder.setContent(remoteViews);

    // Taps go to DapWeatherBroadcastReceiver with the push type as an extra. Request code 2 and
    // FLAG_UPDATE_CURRENT make every post reuse one PendingIntent and overwrite its extras with
    // the latest push type.
    Intent intent = new Intent(context, DapWeatherBroadcastReceiver.class);
    intent.setAction("com.calsalin.weather.broadcast");
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(DapWeatherActivity.jumpExtra, pushType);
    Logger.logDebug(TAG, "isPushNextDayWeather:"+pushType);
    PendingIntent pendingIntentClick = PendingIntent.getBroadcast(context, 2, intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    builder.setContentIntent(pendingIntentClick);
    // The same tap action is also set on the view whose id equals layoutId, inside the custom
    // content.
    remoteViews.setOnClickPendingIntent(layoutId, pendingIntentClick);

    // The localized name is preferred and the English name is the fallback. If both are empty, the
    // location text is left unchanged.
    if (locationInfo != null) {
      String location = locationInfo.getLocalizedName();
      if (!TextUtils.isEmpty(location)) {
        remoteViews.setTextViewText(R.id.dap_weather_notification_local_tv, location);
      } else {
        String englishName = locationInfo.getEnglishName();
        if (!TextUtils.isEmpty(englishName)) {
          remoteViews.setTextViewText(R.id.dap_weather_notification_local_tv, englishName);
        }
      }
    }

    if (currentConditions != null) {
      String weatherText = currentConditions.getWeatherText();
      if (!TextUtils.isEmpty(weatherText)) {
        remoteViews.setTextViewText(R.id.dap_weather_notification_cloudy_tv, weatherText);
      }
      int weatherIcon = currentConditions.getWeatherIcon();
      // An icon code of 0 counts as no icon, and so does a null bitmap, so the image view keeps
      // its default.
      if (weatherIcon != 0) {
        Bitmap iconBitmap = CommonUtils.getIconBitmap(context, weatherIcon);
        if (iconBitmap != null) {
          remoteViews.setImageViewBitmap(R.id.dap_weather_notification_icon_iv, iconBitmap);
        }
      }

      // The epoch time is in seconds; 0 means it is absent and the date line is skipped.
      int epochTime = currentConditions.getEpochTime();
      if (epochTime != 0) {
        String dateTime = String.valueOf(epochTime);
        String dateTimeStr = CommonUtils.formatDateTimeFromSeconds(dateTime);
        remoteViews.setTextViewText(R.id.dap_weather_notification_date_desc_tv, dateTimeStr);
      }
      CurrentConditionsWind wind = currentConditions.getWind();
      if (wind != null) {
        // The speed is read from the metric branch and shown through kmToMiles with an "mph"
        // suffix. getSpeed() and getMetric() must be non-null once a wind object is present.
        int distanceValue = wind.getSpeed().getMetric().getValue();
        int fromKmToMiles = CommonUtils.kmToMiles(distanceValue);
        remoteViews.setTextViewText(R.id.dap_weather_notification_wind_tv,
            fromKmToMiles + "mph");

        String directionStr = wind.getDirection().getEnglish();
        // The north-pointing arrow drawable is rotated by the degrees derived from the English
        // direction name. It must be a bitmap resource for this cast, and createBitmap with
        // filtering returns a new rotated copy for the notification.
        BitmapDrawable dm = (BitmapDrawable)context.getResources().getDrawable(R.drawable.wind_n);
        Bitmap bitmapOrg = dm.getBitmap();
        Matrix matrix = new Matrix();
        float f = CommonUtils.windDirectionToDegrees(directionStr);
        matrix.setRotate(f);
        Bitmap bitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);

        remoteViews.setImageViewBitmap(R.id.dap_weather_notification_temperature_iv, bitmap);
      }
    }

    if (forecast != null) {
      ForecastsDailyForecasts[] forecasts = forecast.getDailyForecasts();
      // The daily array must be non-null here. An empty array skips the whole forecast section.
      if (forecasts.length > 0) {// 第一天的预报
        ForecastsDailyForecasts forecastsDailyForecasts = null;
        // Push type "3" with at least two days shows tomorrow (index 1), uses the next-day label
        // and replaces the current-condition icon with tomorrow's day icon. Push type "3" with
        // only one day falls back to today, index 0.
        if("3".equals(pushType) && forecasts.length > 1) {// 第二天的预报
          forecastsDailyForecasts = forecasts[1];
          remoteViews.setTextViewText(R.id.dap_weather_notification_info_tv,
                  context.getResources().getString(R.string.weather_notifaction_info_next_day));

          Bitmap iconBitmap = CommonUtils.getIconBitmap(context, forecastsDailyForecasts.getDay().getIcon());
          if (iconBitmap != null) {
            remoteViews.setImageViewBitmap(R.id.dap_weather_notification_icon_iv, iconBitmap);
          }
        }else {
          forecastsDailyForecasts = forecasts[0];
          remoteViews.setTextViewText(R.id.dap_weather_notification_info_tv,
                  context.getResources().getString(R.string.weather_notifaction_info));
        }

        if(forecastsDailyForecasts != null) {
          ForecastsDailyForecastsTemperature temperature = forecastsDailyForecasts.getTemperature();
          if(temperature != null) {
            String max = "";
            String min = "";
            //true：代表摄氏度;false：代表华氏度
            if (!SharedPrefsUtils.isChangeShow(context)) {
              max = String.valueOf(temperature.getMaximum().getValue());
              min = String.valueOf(temperature.getMinimum().getValue());
            } else {
              max = String.valueOf(CommonUtils.fahrenheitToCelsius(temperature.getMaximum().getValue()));
              min = String.valueOf(CommonUtils.fahrenheitToCelsius(temperature.getMinimum().getValue()));
            }
            String temperatureStr = max + "°" + "/" + min + "°";
            remoteViews.setTextViewText(R.id.dap_weather_notification_temperature_tv, temperatureStr);
          }

          ForecastsDailyForecastsDay day = forecastsDailyForecasts.getDay();
          if(day!=null) {
            // getRain() must be non-null whenever the day part exists. Rain is given in inches and
            // shown in millimetres.
            int rainMillimeters = CommonUtils.inchesToMillimeters(day.getRain().getValue());
            remoteViews.setTextViewText(R.id.dap_weather_notification_rain_tv,
                    String.valueOf(rainMillimeters) + "mm");
          }
        }
      }
    }

    // Push type "2" shows the temperature change text
    if (!TextUtils.isEmpty(twoText) && "2".equals(pushType)) {
      // Style 1 shows only the numeric change, and only when buildTemperatureChangeText found one;
      // the visibility of the two rows is not touched here. Since temperatureDiff is in Celsius, a
      // diff of 5 reads "5°" for Celsius users and convertTemperature gives "9.0°" for Fahrenheit
      // users.
      if(pushStyle == 1) {
        int diff = getTemperatureDiff();
        if (diff > 0) {
          if(SharedPrefsUtils.isChangeShow(context)) {
            remoteViews.setTextViewText(R.id.dap_weather_notification_updown_temperature_tv, String.valueOf(diff) + "°");
          }else {
            remoteViews.setTextViewText(R.id.dap_weather_notification_updown_temperature_tv, String.valueOf(convertTemperature(diff)) + "°");
          }
        }
      }else {
        // Other styles swap the custom row for the text row that holds twoText.
        remoteViews.setTextViewText(R.id.dap_weather_notification_two_text_tv, twoText);
        remoteViews.setViewVisibility(R.id.dap_weather_notification_two_customer_rl, View.GONE);
        remoteViews.setViewVisibility(R.id.dap_weather_notification_two_text_ll, View.VISIBLE);
      }
    }else {
      // Without change text, or for any push type other than "2", the custom row is shown and the
      // text row hidden. This resets a reused layout to its usual state.
      remoteViews.setViewVisibility(R.id.dap_weather_notification_two_customer_rl, View.VISIBLE);
      remoteViews.setViewVisibility(R.id.dap_weather_notification_two_text_ll, View.GONE);
    }


    // With twoText set to "-1" the views are filled but nothing is posted, no listener is told and
    // no broadcast is sent.
    if(!"-1".equals(twoText)) {
      DapWeatherNotification.getInstance(this.context);
      if(DapWeatherNotification.mWeatherListener != null) {
        if (!TextUtils.isEmpty(this.pushType)) {
          try {
            // The listener gets the push type as an int. A non-numeric type is printed and
            // skipped, and the post still goes ahead.
            DapWeatherNotification.mWeatherListener.onShow(Integer.parseInt(this.pushType));
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }
        }
      }else {
        Logger.logDebug(TAG, "weatherlistener onShow is null");
      }


      builder.setOngoing(SharedPrefsUtils.isNotificationOngoing(context));

      // The send time is kept in seconds as an int, in preferences and in the "cancel" extra of
      // the broadcast below, so both carry the same value.
      int currentTime = (int) (System.currentTimeMillis() / 1000);
      SharedPrefsUtils.setPushCancelTime(context, currentTime);
      String pkgName = context.getPackageName();
      // This method runs only on API 26 and later, so this check is always true on this path.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        Notification localNotification = builder.build();
        // Auto-cancel is considered only for non-ongoing notifications. The assignment sets the
        // flags field to FLAG_AUTO_CANCEL alone.
        if (SharedPrefsUtils.isNotificationOngoing(context)) {
          //不做处理
        } else {
          if(SharedPrefsUtils.isNotificationAutoCancel(context)) {
            localNotification.flags = Notification.FLAG_AUTO_CANCEL;
          }
        }
        postNotification(context, localNotification);
      }

      Logger.logDebug(TAG, "发送广播");
      // This implicit broadcast has the same action as the tap intent and carries the send time,
      // this package name and the push type. cancelIfPackageChanged compares such a package name
      // with its own and cancels id 100 when they differ.
      Intent intentLockScreen = new Intent("com.calsalin.weather.broadcast");
      intentLockScreen.putExtra("cancel", currentTime);
      intentLockScreen.putExtra("notification_pkg", pkgName);
      intentLockScreen.putExtra(DapWeatherActivity.jumpExtra, pushType);
      context.sendBroadcast(intentLockScreen);
    }
  }


  public int getTemperatureDiff() {
    return temperatureDiff;
  }

  public void setTemperatureDiff(int temperatureDiff) {
    this.temperatureDiff = temperatureDiff;
  }

  /**
   * Double-checked creation under a lock on DapWeatherNotification.class. The Context given on the
   * first call is kept for the life of the process, and later ones are ignored.
   */
  public static WeatherNotificationPoster getInstance(Context c){
    if (instance == null){
      synchronized (DapWeatherNotification.class){
        if (instance == null){
          instance = new WeatherNotificationPoster(c);
        }
      }
    }
    return instance;
  }

  /**
   * Stores the push type before the asynchronous search, so the notification built from the
   * callback uses it. Missing coordinates end the refresh quietly, and search failures are printed
   * and reported with the NOTIFICATION error type.
   */
  public void refreshWeather(String pushType) {
    this.pushType = pushType;
    String latitude = SharedPrefsUtils.getLatitude(context);
    String longitude = SharedPrefsUtils.getLongitude(context);
    Logger.logDebug(TAG, "latitude:"+latitude);
    Logger.logDebug(TAG, "longitude:"+longitude);
    if(TextUtils.isEmpty(latitude)||TextUtils.isEmpty(longitude)) return;
    try {

      WeatherCache.getInstance(context).searchLocations(latitude, longitude,new WeatherCallback(this));
    } catch (Exception e) {
      e.printStackTrace();
      BrowserLauncher.reportError(context, BrowserLauncher.ErrorType.NOTIFICATION,e.getMessage());
    }
  }

  /**
   * Compares today's and tomorrow's highs and lows in Celsius and returns a localized up, down or
   * mixed message when one of them moves by at least 4 degrees, setting temperatureDiff to match.
   * The difference is reset to 0 first, so a null day, a small change or an early exception leaves
   * 0 and an empty string.
   */
  String buildTemperatureChangeText(ForecastsDailyForecasts forecastsDailyForecasts,
      ForecastsDailyForecasts nextDayForecastsDailyForecasts){
    setTemperatureDiff(0);
    String needStr = "";
    if(forecastsDailyForecasts == null || nextDayForecastsDailyForecasts == null) return needStr;
    try {
      double todayMax = CommonUtils.fahrenheitToCelsius(forecastsDailyForecasts.getTemperature().getMaximum().getValue());
      double todayMin = CommonUtils.fahrenheitToCelsius(forecastsDailyForecasts.getTemperature().getMinimum().getValue());

      double nextDayMax = CommonUtils.fahrenheitToCelsius(nextDayForecastsDailyForecasts.getTemperature().getMaximum().getValue());
      double nextDayMin = CommonUtils.fahrenheitToCelsius(nextDayForecastsDailyForecasts.getTemperature().getMinimum().getValue());

      ExpressionCalculator calculator = new ExpressionCalculator();
      // Differences are worked out by the expression calculator on text such as "(26.0)-(20.0)=",
      // then rounded to whole degrees.
      String maxCalStr = "(" + nextDayMax + ")-(" + todayMax + ")=";

      int needMax = CommonUtils.roundToInt(calculator.calculate(maxCalStr).doubleValue());

      String minCalStr = "(" + nextDayMin + ")-(" + todayMin + ")=";
      int needMin = CommonUtils.roundToInt(calculator.calculate(minCalStr).doubleValue());
      //could be a negative value
      needMax = Math.abs(needMax);
      needMin = Math.abs(needMin);
      {
        Logger.logDebug(TAG, "结果:" + String.valueOf(needMax) + ",today:" + todayMax + todayMin + ",nextday:" + nextDayMax
            + nextDayMin + ",needMin:" + String.valueOf(needMin));
      }

      Logger.logDebug(TAG, "needMax:"+needMax+",needMin:"+needMin);
      // The high takes precedence over the low. For example, a high going from 20 to 26 and a low
      // from 10 to 11 give needMax 6 and needMin 1, so the message is the up template with
      // convertTemperature(6) and temperatureDiff is 6.
      if(needMax >= 4) {
        if (nextDayMax > todayMax) {
          Logger.logDebug(TAG, "升温了");
          String template = context.getString(R.string.weather_msg_up_one);
          needStr = String.format(template, convertTemperature(Math.abs(nextDayMax - todayMax)));
          setTemperatureDiff((int)Math.abs(nextDayMax - todayMax));
        } else if (nextDayMax < todayMax) {
          Logger.logDebug(TAG, "降温了");
          String template = context.getString(R.string.weather_msg_down_one);
          needStr = String.format(template, convertTemperature(Math.abs(nextDayMax - todayMax)));
          setTemperatureDiff((int)Math.abs(nextDayMax - todayMax));
        }
      }else if(needMin >= 4) {
        if (nextDayMin > todayMin) {
          Logger.logDebug(TAG, "升温了");
          String template = context.getString(R.string.weather_msg_up_one);
          needStr = String.format(template, convertTemperature(Math.abs(nextDayMin - todayMin)));
          setTemperatureDiff((int)Math.abs(nextDayMin - todayMin));
        } else if (nextDayMin < todayMin) {
          Logger.logDebug(TAG, "降温了");
          String template = context.getString(R.string.weather_msg_down_one);
          needStr = String.format(template, convertTemperature(Math.abs(nextDayMin - todayMin)));
          setTemperatureDiff((int)Math.abs(nextDayMin - todayMin));
        }
      }

      // Both the maximum and the minimum changed a lot
      if(needMax >= 4 && needMin >= 4) {
        if(nextDayMax > todayMax && nextDayMin > todayMin) {
          Logger.logDebug(TAG, "升温了");
          String template = context.getString(R.string.weather_msg_up_one);
          needStr = String.format(template, convertTemperature(Math.abs(nextDayMax - todayMax)));
          setTemperatureDiff((int)Math.abs(nextDayMax - todayMax));
        }else if (nextDayMin < todayMin && nextDayMax < todayMax) {
          Logger.logDebug(TAG, "降温了");

          String template = context.getString(R.string.weather_msg_down_one);
          needStr = String.format(template, convertTemperature(Math.abs(nextDayMax - todayMax)));
          setTemperatureDiff((int)Math.abs(nextDayMax - todayMax));
        }else {
          Logger.logDebug(TAG, "极端天气");
          setTemperatureDiff((int)Math.abs(nextDayMax - todayMax));
          needStr = context.getString(R.string.weather_msg_down_up);
        }
      }

      Logger.logDebug(TAG, "needStr:" + needStr);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return needStr;
  }


  /**
   * Input is a difference in Celsius. It is returned unchanged for Celsius users; a difference
   * in Fahrenheit is 1.8 times as large, with no offset.
   */
  private double convertTemperature(double value) {
    double result = 0.00;
    if (SharedPrefsUtils.isChangeShow(context)) {
      result = value;
    }else {
      result = value * 1.8;
    }
    return result;
  }


  /**
   * Takes a location key and requests current conditions. The callback gets this instance, the key
   * and the location so it can go on from there. Failures are only printed.
   */
  void fetchForecast(final Location locationInfo, final String key) {
    try {
      WeatherCache.getInstance(context).fetchCurrentConditions(key, new CurrentConditionCallback(this, key, locationInfo));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Pre-8.0 twin of buildRemoteNotification with the same layout and content rules, built with the
   * compat builder and no channel, and posted directly with the notification manager.
   */
  @SuppressWarnings("deprecation")
  private void buildLegacyNotification(Location locationInfo, CurrentCondition currentConditions,
      Forecast forecast) {
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
    builder.setSmallIcon(R.drawable.nofication_icon);
    int pushStyle = SharedPrefsUtils.getNotificationStyle(context);

    int layoutId;
    if(pushStyle == 1) {
      if("3".equals(pushType) || "1".equals(pushType)) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.dap_weather_notification_white);
        layoutId = R.layout.dap_weather_notification_white;
      }else {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.dap_weather_notification_dark_3);
        layoutId = R.layout.dap_weather_notification_dark_3;
      }
    }else {
      remoteViews = new RemoteViews(context.getPackageName(), R.layout.dap_weather_notification_dark);
      layoutId = R.layout.dap_weather_notification_dark;
    }
    builder.setContent(remoteViews);

    Intent intent = new Intent(context, DapWeatherBroadcastReceiver.class);
    intent.setAction("com.calsalin.weather.broadcast");
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(DapWeatherActivity.jumpExtra, pushType);
    Logger.logDebug(TAG, "isPushNextDayWeather:"+pushType);
    PendingIntent pendingIntentClick = PendingIntent.getBroadcast(context, 2, intent,
        PendingIntent.FLAG_UPDATE_CURRENT);
    builder.setContentIntent(pendingIntentClick);
    remoteViews.setOnClickPendingIntent(layoutId, pendingIntentClick);

    if (locationInfo != null) {
      String location = locationInfo.getLocalizedName();
      if (!TextUtils.isEmpty(location)) {
        remoteViews.setTextViewText(R.id.dap_weather_notification_local_tv, location);
      } else {
        String englishName = locationInfo.getEnglishName();
        if (!TextUtils.isEmpty(englishName)) {
          remoteViews.setTextViewText(R.id.dap_weather_notification_local_tv, englishName);
        }
      }
    }

    if (currentConditions != null) {
      String weatherText = currentConditions.getWeatherText();
      if (!TextUtils.isEmpty(weatherText)) {
        remoteViews.setTextViewText(R.id.dap_weather_notification_cloudy_tv, weatherText);
      }
      int weatherIcon = currentConditions.getWeatherIcon();
      if (weatherIcon != 0) {
        Bitmap iconBitmap = CommonUtils.getIconBitmap(context, weatherIcon);
        if (iconBitmap != null) {
          remoteViews.setImageViewBitmap(R.id.dap_weather_notification_icon_iv, iconBitmap);
        }
      }

      int epochTime = currentConditions.getEpochTime();
      if (epochTime != 0) {
        String dateTime = String.valueOf(epochTime);
        String dateTimeStr = CommonUtils.formatDateTimeFromSeconds(dateTime);
        remoteViews.setTextViewText(R.id.dap_weather_notification_date_desc_tv, dateTimeStr);
      }
      CurrentConditionsWind wind = currentConditions.getWind();
      if (wind != null) {
        int distanceValue = wind.getSpeed().getMetric().getValue();
        int fromKmToMiles = CommonUtils.kmToMiles(distanceValue);
        remoteViews.setTextViewText(R.id.dap_weather_notification_wind_tv,
                fromKmToMiles + "mph");

        String directionStr = wind.getDirection().getEnglish();
        float f = CommonUtils.windDirectionToDegrees(directionStr);

        BitmapDrawable dm = (BitmapDrawable)context.getResources().getDrawable(R.drawable.wind_n);
        Bitmap bitmapOrg = dm.getBitmap();
        Matrix matrix = new Matrix();
        matrix.setRotate(f);

        Bitmap bitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
        remoteViews.setImageViewBitmap(R.id.dap_weather_notification_temperature_iv, bitmap);
      }
    }

    if (forecast != null) {
      ForecastsDailyForecasts[] forecasts = forecast.getDailyForecasts();
      if (forecasts.length > 0) {// 第一天的预报
        ForecastsDailyForecasts forecastsDailyForecasts = null;
        if("3".equals(pushType) && forecasts.length > 1) {// 第二天的预报
          forecastsDailyForecasts = forecasts[1];
          remoteViews.setTextViewText(R.id.dap_weather_notification_info_tv,
                  context.getResources().getString(R.string.weather_notifaction_info_next_day));

          Bitmap iconBitmap = CommonUtils.getIconBitmap(context, forecastsDailyForecasts.getDay().getIcon());
          if (iconBitmap != null) {
            remoteViews.setImageViewBitmap(R.id.dap_weather_notification_icon_iv, iconBitmap);
          }
        }else {
          forecastsDailyForecasts = forecasts[0];
          remoteViews.setTextViewText(R.id.dap_weather_notification_info_tv,
                  context.getResources().getString(R.string.weather_notifaction_info));
        }

        if(forecastsDailyForecasts != null) {
          ForecastsDailyForecastsTemperature temperature = forecastsDailyForecasts.getTemperature();
          if(temperature != null) {
            String max = "";
            String min = "";
            //true：代表摄氏度;false：代表华氏度
            if (!SharedPrefsUtils.isChangeShow(context)) {
              max = String.valueOf(temperature.getMaximum().getValue());
              min = String.valueOf(temperature.getMinimum().getValue());
            } else {
              max = String.valueOf(CommonUtils.fahrenheitToCelsius(temperature.getMaximum().getValue()));
              min = String.valueOf(CommonUtils.fahrenheitToCelsius(temperature.getMinimum().getValue()));
            }
            String temperatureStr = max + "°" + "/" + min + "°";
            remoteViews.setTextViewText(R.id.dap_weather_notification_temperature_tv, temperatureStr);
          }

          ForecastsDailyForecastsDay day = forecastsDailyForecasts.getDay();
          if(day!=null) {
            int rainMillimeters = CommonUtils.inchesToMillimeters(day.getRain().getValue());
            remoteViews.setTextViewText(R.id.dap_weather_notification_rain_tv,
                    String.valueOf(rainMillimeters) + "mm");
          }
        }
      }
    }

    // Push type "2" shows the temperature change text
    if (!TextUtils.isEmpty(twoText) && "2".equals(pushType)) {
      if(pushStyle == 1) {
        int diff = getTemperatureDiff();
        if (diff > 0) {
          if(SharedPrefsUtils.isChangeShow(context)) {
            remoteViews.setTextViewText(R.id.dap_weather_notification_updown_temperature_tv, String.valueOf(diff) + "°");
          }else {
            remoteViews.setTextViewText(R.id.dap_weather_notification_updown_temperature_tv, String.valueOf(convertTemperature(diff)) + "°");
          }
        }
      }else {
        remoteViews.setTextViewText(R.id.dap_weather_notification_two_text_tv, twoText);
        remoteViews.setViewVisibility(R.id.dap_weather_notification_two_customer_rl, View.GONE);
        remoteViews.setViewVisibility(R.id.dap_weather_notification_two_text_ll, View.VISIBLE);
      }
    }else {
      remoteViews.setViewVisibility(R.id.dap_weather_notification_two_customer_rl, View.VISIBLE);
      remoteViews.setViewVisibility(R.id.dap_weather_notification_two_text_ll, View.GONE);
    }

    if(!"-1".equals(twoText)) {
      DapWeatherNotification.getInstance(this.context);
      if(DapWeatherNotification.mWeatherListener != null) {
        if (!TextUtils.isEmpty(this.pushType)) {
          try {
            DapWeatherNotification.mWeatherListener.onShow(Integer.parseInt(this.pushType));
          } catch (NumberFormatException e) {
            e.printStackTrace();
          }
        }
      }else {
        Logger.logDebug(TAG, "weatherlistener onShow is null");
      }


      builder.setOngoing(SharedPrefsUtils.isNotificationOngoing(context));

      // Before 8.0 the priority sets how prominent the notification is; from 8.0 the channel's
      // importance is used instead.
      builder.setPriority(Notification.PRIORITY_MAX);

      NotificationManager notificationManager =
          (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      int currentTime = (int) (System.currentTimeMillis() / 1000);
      SharedPrefsUtils.setPushCancelTime(context, currentTime);

      Notification localNotification = builder.build();
      if (SharedPrefsUtils.isNotificationOngoing(context)) {
        //不做处理
      } else {
        if(SharedPrefsUtils.isNotificationAutoCancel(context)) {
          localNotification.flags = Notification.FLAG_AUTO_CANCEL;
        }
      }
      // Id 100 is shared with postNotification and cancelIfPackageChanged, so this replaces any
      // earlier weather notification.
      notificationManager.notify(100, localNotification);

      Logger.logDebug(TAG, "发送广播");
      String pkgName = context.getPackageName();
      Intent intentLockScreen = new Intent("com.calsalin.weather.broadcast");
      intentLockScreen.putExtra("cancel", currentTime);
      intentLockScreen.putExtra("notification_pkg", pkgName);
      intentLockScreen.putExtra(DapWeatherActivity.jumpExtra, pushType);
      context.sendBroadcast(intentLockScreen);
    }
  }


  /**
   * Collapses the notification shade by reflection on the "statusbar" system service, calling
   * collapse up to API 16 and collapsePanels after it. Any exception, such as a null service or a
   * missing method, is printed and ignored.
   */
  public void collapseStatusBar(Context context) {
    try {
      Object statusBarService = context.getSystemService("statusbar");
      Method collapse;
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
        collapse = statusBarService.getClass().getMethod("collapse");
      } else {
        collapse = statusBarService.getClass().getMethod("collapsePanels");
      }
      collapse.invoke(statusBarService);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }



  /**
   * Creates or refreshes channel "1" on each post and then shows the notification under id 100.
   * Creating a channel whose id already exists does not change its importance, so settings the
   * user changed for this channel stay in place.
   */
  @TargetApi(Build.VERSION_CODES.O)
  public static void postNotification(Context context, Notification notification) {
    NotificationManager mNotificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    String CHANNEL_ID = "1";// The id of the channel.
    CharSequence name = "Channel1";// The user-visible name of the channel.
    int importance = NotificationManager.IMPORTANCE_DEFAULT;
    NotificationChannel mChannel= new NotificationChannel(CHANNEL_ID, name, importance);
    mChannel.enableLights(true);
    mChannel.setLightColor(Color.GREEN);
    mChannel.setShowBadge(true);
    mNotificationManager.createNotificationChannel(mChannel);

    mNotificationManager.notify(100, notification);
  }

  /**
   * Cancels this app's weather notification when a broadcast names a different, non-empty package.
   * The check uses the Context stored in the instance, not the parameter. intentPkg must be
   * non-null, since equals is called on it before the emptiness check.
   */
  public void cancelIfPackageChanged(Context context, String intentPkg) {
    NotificationManager notificationManager =
            (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    boolean isSame = intentPkg.equals(this.context.getPackageName());
    Logger.logDebug(TAG, "包名是不是相同:"+isSame);
    if(!TextUtils.isEmpty(intentPkg) && !intentPkg.equals(this.context.getPackageName())) {
      Logger.logDebug(TAG, "包名不相同关闭通知栏:intentPkg:"+intentPkg+",my:"+this.context.getPackageName());
      notificationManager.cancel(100);
    }

  }

  /**
   * Cancels every notification this app has posted, but only when the argument is true; the active
   * field is not read here.
   */
  public void cancelAll2(boolean active) {
    if(active) {
      NotificationManager notificationManager =
              (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

      notificationManager.cancelAll();
    }
  }



}
