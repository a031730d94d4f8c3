/*
 * Forwards each current-conditions result from WeatherCache to the owning WeatherCardView, which
 * shows it through applyCondition.
 */
package com.calsalin.weather.weathercard;

import weather.remote.WeatherCache.ListCallback;

import java.util.List;

/**
 * 获取天气信息回调
 * 
 * 
 */
class CurrentConditionCallback implements ListCallback {
	final WeatherCardView owner;

	CurrentConditionCallback(WeatherCardView owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(List items) {
		owner.applyCondition(items);
	}
}
