package com.calsalin.weather.bean.currentconditions;

import com.google.gson.annotations.SerializedName;

/**
 * A temperature in degrees Celsius.
 */
public class CurrentConditionsTemperatureMetric {
    @SerializedName("Value")
    private double value;

    public double getValue() {
        return value;
    }
}
