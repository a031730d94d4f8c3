/*
 * Receives location search results from WeatherCache and passes them to
 * WeatherCardView.applyLocation with type 2, the value for network results; loadFromDatabase
 * passes 1.
 */
package com.calsalin.weather.weathercard;

import com.calsalin.weather.base.Logger;
import weather.remote.WeatherCache.ListCallback;

import java.util.List;

/**
 * 获取城市信息回调
 * 
 */
class LocationCallback implements ListCallback {
	final WeatherCardView owner;

	LocationCallback(WeatherCardView owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(List items) {
		Logger.logDebug(WeatherCardView.TAG, "777");
		owner.applyLocation(items, 2);
	}
}
