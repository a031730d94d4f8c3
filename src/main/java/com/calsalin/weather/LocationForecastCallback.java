/*
 * Last step of the chain that LocationListCallback starts directly. It casts the forecast, hides
 * the loading state, shows the city from the location that ConditionListCallback holds, and draws
 * condition and forecast with type 2. It sets currentCondition but not forecast or displayMode, so
 * those keep whatever the other chain or the database load wrote.
 */
package com.calsalin.weather;

import android.text.TextUtils;
import android.view.View;

import com.calsalin.weather.base.Logger;
import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.forecasts.Forecast;

import weather.remote.WeatherCache;

class LocationForecastCallback implements WeatherCache.ForecastCallback {
	final CurrentCondition condition;
	final ConditionListCallback outer;

	LocationForecastCallback(ConditionListCallback conditionListCallback, CurrentCondition currentCondition) {
		outer = conditionListCallback;
		condition = currentCondition;
	}

	@Override
	public void onResult(Object dataObj) {
		Forecast dataObject = (Forecast) dataObj;
		updateView(dataObject);
	}

	public void updateView(Forecast dataObject) {
		// A null forecast leaves the screen and the spinner untouched.
		if (null != dataObject) {
			Logger.logDebug(DapWeatherActivity.TAG, "update_view");
			outer.outer.activity.loadingIcon.setVisibility(View.GONE);
			outer.outer.activity.cityText.setVisibility(View.VISIBLE);
			outer.outer.activity.stopLoadingAnimation();
			// Localized name, else English name; if both are empty, the old text stays.
			String localizedName = outer.location.getLocalizedName();
			if (!TextUtils.isEmpty(localizedName)) {
				outer.outer.activity.cityText.setText(localizedName);
			} else {
				String englishName = outer.location.getEnglishName();
				if (!TextUtils.isEmpty(englishName)) {
					outer.outer.activity.cityText.setText(englishName);
				}
			}
			outer.outer.activity.currentCondition = condition;
			outer.outer.activity.showCurrentCondition(condition, 2);
			outer.outer.activity.showForecast(dataObject, 2);
		}
	}
}
