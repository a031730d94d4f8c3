/*
 * Click handler for WeatherEnterImageView: it opens DapWeatherActivity with the image view's
 * stored context, then logs the click as ErrorType.ENTER_IV.
 */
package com.calsalin.weather.weathercard;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.calsalin.weather.DapWeatherActivity;
import stats.BrowserLauncher;
import stats.BrowserLauncher.ErrorType;

/**
 * 点击天气小图标监听器类
 * 
 * 
 */
class EnterImageClickListener implements OnClickListener {
	final WeatherEnterImageView owner;

	EnterImageClickListener(WeatherEnterImageView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		// NEW_TASK lets startActivity work when the stored context is not an Activity; SINGLE_TOP
		// reuses the activity when it is already on top instead of stacking another copy.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		i.setClass(owner.context, DapWeatherActivity.class);
		owner.context.startActivity(i);

		BrowserLauncher.logClick(owner.context, ErrorType.ENTER_IV);
	}
}
