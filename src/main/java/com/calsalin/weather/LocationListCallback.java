/*
 * Handles the location search answer from loadWeather. A null list means failure and falls back to
 * the database. Otherwise the list goes to showLocation, which starts the KeyConditionCallback
 * chain; then, for the same first location and key, this method saves the key again and starts a
 * second chain through ConditionListCallback. An empty list, a null first entry or an empty key
 * starts neither chain.
 */
package com.calsalin.weather;

import android.text.TextUtils;

import com.calsalin.weather.base.Logger;
import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.bean.locations.Location;

import java.util.List;

import weather.remote.WeatherCache;

/**
 *展示数据的通用逻辑
 */
class LocationListCallback implements WeatherCache.ListCallback {
	final DapWeatherActivity activity;

	LocationListCallback(DapWeatherActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onResult(List dataList) {
		List<Location> locationList = dataList;
		if (null == locationList) {
			// The request failed: the screen shows its stored copy.
			activity.loadFailed("no answer");
			return;
		}
		//地址信息的展示
		activity.showLocation(locationList);
		if (null != locationList && locationList.size() > 0) {
			Location location = locationList.get(0);
			if (null != location) {
				String key = location.getKey();
				Logger.logDebug(DapWeatherActivity.TAG, "key:"+key);
				if (!TextUtils.isEmpty(key)) {
					SharedPrefsUtils.setLocationKey(activity, key);
					//异步根据locationkey获取当前天气
					WeatherCache.getInstance(activity).fetchCurrentConditions(key, new ConditionListCallback(
							LocationListCallback.this, key, location));
				}
			}
		}
	}
}
