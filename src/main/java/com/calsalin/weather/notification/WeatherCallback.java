package com.calsalin.weather.notification;

import android.text.TextUtils;

import com.calsalin.weather.bean.locations.Location;

import java.util.List;

import weather.remote.WeatherCache;

/**
 * Takes the first location found for the position and goes on to its forecast.
 */
class WeatherCallback implements WeatherCache.ListCallback {
    final WeatherNotificationPoster owner;

    WeatherCallback(WeatherNotificationPoster owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(List dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        Location location = (Location) dataList.get(0);
        String key = location.getKey();
        if (!TextUtils.isEmpty(key)) {
            owner.fetchForecast(location, key);
        }
    }
}
