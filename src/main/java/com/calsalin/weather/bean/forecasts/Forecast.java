package com.calsalin.weather.bean.forecasts;

import com.google.gson.annotations.SerializedName;

/**
 * The daily forecasts of a location.
 */
public class Forecast {
    @SerializedName("DailyForecasts")
    private ForecastsDailyForecasts[] dailyForecasts;

    public ForecastsDailyForecasts[] getDailyForecasts() {
        return dailyForecasts;
    }
}
