/*
 * An ImageView that shows the weather_enter_iv drawable as its background and opens
 * DapWeatherActivity when tapped. Every constructor runs initView, which stores the context in the
 * package-visible field that EnterImageClickListener reads and attaches that listener.
 */
package com.calsalin.weather.weathercard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calsalin.weather.R;

public class WeatherEnterImageView extends ImageView {

	Context context;

	public WeatherEnterImageView(Context context) {
		super(context);
		initView(context);
	}

	public WeatherEnterImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public WeatherEnterImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		setBackgroundResource(R.drawable.weather_enter_iv);
		this.setOnClickListener(new EnterImageClickListener(this));
	}
}
