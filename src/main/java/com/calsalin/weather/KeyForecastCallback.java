/*
 * Last step of the showLocation chain: casts the forecast answer, then fills DapWeatherActivity
 * with it and with the condition that KeyConditionCallback passed in. Unlike
 * LocationForecastCallback, it also saves forecast and displayMode 2, which ToggleUnitsRunnable
 * needs in order to redraw.
 */
package com.calsalin.weather;

import android.text.TextUtils;
import android.view.View;

import com.calsalin.weather.base.Logger;
import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.forecasts.Forecast;

import weather.remote.WeatherCache;

class KeyForecastCallback implements WeatherCache.ForecastCallback {
    final KeyConditionCallback outer;
    final CurrentCondition condition;

    KeyForecastCallback(KeyConditionCallback callback, CurrentCondition cur) {
        outer = callback;
        condition = cur;
    }

    @Override
    public void onResult(Object dataObj) {
        // An answer that is not a Forecast throws ClassCastException here.
        Forecast dataObject = (Forecast) dataObj;
        updateView(dataObject);
    }

    public void updateView(Forecast dataObject) {
        // A null forecast changes nothing, so the spinner keeps running.
        if (null != dataObject) {
            //保存天气预报信息，以备切换温度单位之用
            outer.activity.forecast = dataObject;
            Logger.logDebug(DapWeatherActivity.TAG, "update_view");
            outer.activity.loadingIcon.setVisibility(View.GONE);
            outer.activity.cityText.setVisibility(View.VISIBLE);
            outer.activity.stopLoadingAnimation();
            //显示本次加载的城市
            String localizedName = outer.location.getLocalizedName();
            if (!TextUtils.isEmpty(localizedName)) {
                outer.activity.cityText.setText(localizedName);
            } else {
                String englishName = outer.location.getEnglishName();
                if (!TextUtils.isEmpty(englishName)) {
                    outer.activity.cityText.setText(englishName);
                }
            }
            //保存当前天气信息
            outer.activity.currentCondition = condition;
            //页面模式
            outer.activity.displayMode = 2;
            //显示当前天气
            outer.activity.showCurrentCondition(condition, 2);
            //显示预报天气
            outer.activity.showForecast(dataObject, 2);
        }
    }
}
