package com.calsalin.weather.bean.forecasts;

import com.google.gson.annotations.SerializedName;

/**
 * One day of a forecast.
 */
public class ForecastsDailyForecasts {
    @SerializedName("EpochDate")
    private long epochDate;
    @SerializedName("Temperature")
    private ForecastsDailyForecastsTemperature temperature;
    @SerializedName("Day")
    private ForecastsDailyForecastsDay day;
    @SerializedName("MobileLink")
    private String mobileLink;

    public long getEpochDate() {
        return epochDate;
    }

    public ForecastsDailyForecastsTemperature getTemperature() {
        return temperature;
    }

    public ForecastsDailyForecastsDay getDay() {
        return day;
    }

    public String getMobileLink() {
        return mobileLink;
    }
}
