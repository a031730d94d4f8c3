/*
 * A WeatherCardView subtype whose four constructors and load() only call the parent's versions, so
 * layout choice, location observing and data loading all behave as in WeatherCardView.
 */
package com.calsalin.weather.weathercard;

import android.content.Context;
import android.util.AttributeSet;

public class DapWeatherView extends WeatherCardView {
	public DapWeatherView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DapWeatherView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DapWeatherView(Context context) {
		super(context);
	}

	public DapWeatherView(Context context, int layoutStyle) {
		super(context, layoutStyle);
	}

	@Override
	public void load(){
		super.load();
	}

}
