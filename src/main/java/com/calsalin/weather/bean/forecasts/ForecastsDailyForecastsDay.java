package com.calsalin.weather.bean.forecasts;

import com.google.gson.annotations.SerializedName;

/**
 * The daytime part of a forecast day: its icon and the rain (inches).
 */
public class ForecastsDailyForecastsDay {
    @SerializedName("Icon")
    private int icon;
    @SerializedName("Rain")
    private ForecastsDailyForecastsTemperature.Value rain;

    public int getIcon() {
        return icon;
    }

    public ForecastsDailyForecastsTemperature.Value getRain() {
        return rain;
    }
}
