package com.calsalin.weather.bean.currentconditions;

import com.google.gson.annotations.SerializedName;

public class CurrentConditionsTemperature {
    @SerializedName("Metric")
    private CurrentConditionsTemperatureMetric metric;

    public CurrentConditionsTemperatureMetric getMetric() {
        return metric;
    }
}
