/*
 * Receives the current conditions for the key that showLocation saved, takes the first one and
 * asks WeatherCache for forecasts for the same key. A KeyForecastCallback then stores the data in
 * the activity and draws it. A null or empty list, or a null first entry, stops here and leaves
 * the loading state as it was.
 */
package com.calsalin.weather;

import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.locations.Location;

import java.util.List;

import weather.remote.WeatherCache;

class KeyConditionCallback implements WeatherCache.ListCallback {
    final String key;
    final Location location;
    final DapWeatherActivity activity;

    KeyConditionCallback(DapWeatherActivity activity, String locationKey, Location loc) {
        this.activity = activity;
        key = locationKey;
        location = loc;
    }

    @Override
    public void onResult(List dataList) {
        List<CurrentCondition> list = dataList;
        if ((null != list) && (list.size() > 0)) {
            CurrentCondition currentCondition = list.get(0);
            if (null != currentCondition) {
                //获取天气预报信息并显示
                WeatherCache.getInstance(activity).fetchForecasts(key, "10", new KeyForecastCallback(KeyConditionCallback.this, currentCondition));
            }
        }
    }
}
