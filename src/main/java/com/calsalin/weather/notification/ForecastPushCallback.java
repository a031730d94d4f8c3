/*
 * Final step of the push chain: it takes the fetched forecast and branches on the owner's
 * pushType. "2" builds a temperature-change text from the first two daily forecasts, "3" pushes
 * the next-day weather, and "1" pushes today's weather. Each branch sets that push's stored flag
 * to "1" so the push service does not fetch it again that day, records the push, and calls
 * showNotification. twoText on the owner is shared state that each branch sets before the
 * notification is built.
 */
package com.calsalin.weather.notification;

import android.text.TextUtils;

import com.calsalin.weather.base.Logger;
import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.forecasts.Forecast;
import com.calsalin.weather.bean.forecasts.ForecastsDailyForecasts;

import stats.BrowserLauncher;
import weather.remote.WeatherCache;

class ForecastPushCallback implements WeatherCache.ForecastCallback {
	final CurrentCondition condition;
	final CurrentConditionCallback parent;

	ForecastPushCallback(CurrentConditionCallback parent, CurrentCondition condition) {
		this.parent = parent;
		this.condition = condition;
	}

	@Override
	public void onResult(Object forecast) {
		handleForecast((Forecast) forecast);
	}

	public void handleForecast(Forecast data) {
		if (null == data) {
			return;
		}
		// Temperature-change push: it indexes entries 0 and 1, so the forecast must hold at least
		// two days.
		if ("2".equals(parent.owner.pushType)) {
			//解析下 今日，明日的温度值
			if (null != data) {
				ForecastsDailyForecasts[] mForecastsDailyForecasts = data.getDailyForecasts();
				if (null != mForecastsDailyForecasts) {
					ForecastsDailyForecasts today = mForecastsDailyForecasts[0];
					ForecastsDailyForecasts tomorrow = mForecastsDailyForecasts[1];
					// An empty result means no change worth pushing; in that case nothing is
					// shown.
					String lift = parent.owner.buildTemperatureChangeText(today, tomorrow);
					if (!TextUtils.isEmpty(lift)) {
						parent.owner.twoText = lift;
						Logger.logDebug(WeatherNotificationPoster.TAG, "notification_\u5347\u964d\u6e29\u5df2\u7ecf\u63a8\u9001_lift:"
								+ lift);

						parent.owner.showNotification(parent.location, condition, data);
					} else {
						Logger.logDebug(WeatherNotificationPoster.TAG, "不需要升降温推送");
						// "-1" marks in the owner that this round produced no temperature-change
						// text.
						parent.owner.twoText = "-1";
					}//升降温无论是否显示也是要更新数据的
					// The flag is set even when nothing was shown, so the 13:00–20:30 check in
					// WeatherPushService stops fetching for the rest of the day.
					SharedPrefsUtils.setPushLift(parent.owner.context, "1");
					BrowserLauncher.recordPush(parent.owner.context, "2", lift);
				}
			}
		} else {
			// Any other push type clears the temperature-change text before the notification is
			// built.
			parent.owner.twoText = "";
			if ("3".equals(parent.owner.pushType)) {
				//第二天天气推送
				if (null != data && data.getDailyForecasts().length > 0) {
					Logger.logDebug(WeatherNotificationPoster.TAG, "notification_\u7b2c\u4e8c\u5929\u5929\u6c14\u901a\u77e5\u5df2\u7ecf\u63a8\u9001");
					// The flag is set before showing, so a later failure in showNotification still
					// counts as pushed for today.
					SharedPrefsUtils.setPushNextDay(parent.owner.context, "1");
					BrowserLauncher.recordPush(parent.owner.context, "3");

					parent.owner.showNotification(parent.location, condition, data);
				}
			} else if ("1".equals(parent.owner.pushType)) {
				// Today's push does not check the forecast length before showing.
				Logger.logDebug(WeatherNotificationPoster.TAG, "notification_\u5f53\u65e5\u5929\u6c14\u901a\u77e5\u5df2\u7ecf\u63a8\u9001");
				SharedPrefsUtils.setPushToday(parent.owner.context, "1");
				BrowserLauncher.recordPush(parent.owner.context, "1");

				parent.owner.showNotification(parent.location, condition, data);
			}
		}
	}
}
