/*
 * Receives the current-condition list for one location, takes its first entry and, if there is
 * one, asks the weather cache for forecasts of the same location key. The forecast result goes to
 * a ForecastPushCallback that holds this callback and the condition, so the poster can later build
 * the notification.
 */
package com.calsalin.weather.notification;

import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.locations.Location;

import weather.remote.WeatherCache;

import java.util.List;

class CurrentConditionCallback implements WeatherCache.ListCallback {
	final Location location;
	final WeatherNotificationPoster owner;
	final String locationKey;

	CurrentConditionCallback(WeatherNotificationPoster owner, String locationKey, Location location) {
		this.owner = owner;
		this.locationKey = locationKey;
		this.location = location;
	}

	@Override
	public void onResult(List data) {
		if (null != data && data.size() > 0) {
			CurrentCondition currentCondition = (CurrentCondition) data.get(0);
			if (null != currentCondition) {
				try {
					WeatherCache.getInstance(owner.context).fetchForecasts(locationKey,"10", new ForecastPushCallback(this, currentCondition));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
