package com.calsalin.weather.bean.currentconditions;

import com.google.gson.annotations.SerializedName;

/**
 * The weather now at a location.
 */
public class CurrentCondition {
    @SerializedName("MobileLink")
    private String mobileLink;
    @SerializedName("Temperature")
    private CurrentConditionsTemperature temperature;
    @SerializedName("Wind")
    private CurrentConditionsWind wind;
    @SerializedName("RelativeHumidity")
    private int relativeHumidity;
    @SerializedName("WeatherText")
    private String weatherText;
    @SerializedName("WeatherIcon")
    private int weatherIcon;
    @SerializedName("IsDayTime")
    private boolean isDayTime;
    @SerializedName("EpochTime")
    private int epochTime;

    public String getMobileLink() {
        return mobileLink;
    }

    public CurrentConditionsTemperature getTemperature() {
        return temperature;
    }

    public CurrentConditionsWind getWind() {
        return wind;
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public int getWeatherIcon() {
        return weatherIcon;
    }

    public boolean getIsDayTime() {
        return isDayTime;
    }

    public int getEpochTime() {
        return epochTime;
    }
}
