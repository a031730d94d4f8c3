/*
 * Second step of the chain that LocationListCallback starts. It takes the first current condition
 * for the location key and asks WeatherCache for forecasts for the same key, using a
 * LocationForecastCallback that draws the screen. A null or empty list, or a null first entry,
 * ends the chain without touching the screen.
 */
package com.calsalin.weather;

import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.locations.Location;

import java.util.List;

import weather.remote.WeatherCache;

class ConditionListCallback implements WeatherCache.ListCallback {
	final Location location;
	final String key;
	final LocationListCallback outer;

	ConditionListCallback(LocationListCallback locationListCallback, String locationKey, Location loc) {
		outer = locationListCallback;
		key = locationKey;
		location = loc;
	}

	@Override
	public void onResult(List dataList) {
		List<CurrentCondition> list = dataList;
		if ((null != list) && (list.size() > 0)) {
			CurrentCondition currentCondition = list.get(0);
			if (null != currentCondition) {
				//网络获取预测数据补充完整showcurrentCondition的数据
				WeatherCache.getInstance(outer.activity).fetchForecasts(key, "10", new LocationForecastCallback(
						ConditionListCallback.this, currentCondition));
			}
		}
	}
}
