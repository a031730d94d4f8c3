/*
 * Flips the stored unit flag, sets the button background to match, and redraws forecast and
 * condition from the activity's saved data with its displayMode. Nothing happens until both
 * forecast and currentCondition are set.
 */
package com.calsalin.weather;

import com.calsalin.weather.base.SharedPrefsUtils;

class ToggleUnitsRunnable implements Runnable{
		
		final DapWeatherActivity activity;
		
		ToggleUnitsRunnable(DapWeatherActivity dapWeatherActivity){
			this.activity = dapWeatherActivity;
		}

		@Override
		public void run() {
			if(null != activity.forecast && null != activity.currentCondition){
				boolean flag = !SharedPrefsUtils.isChangeShow(activity);

				SharedPrefsUtils.setChangeShow(activity,flag);
                activity.changeButton.setBackgroundResource(flag ? R.drawable.weather_c : R.drawable.weather_f);
				activity.showForecast(activity.forecast,activity.displayMode);
				activity.showCurrentCondition(activity.currentCondition,activity.displayMode);
			}
		}
			
	}
