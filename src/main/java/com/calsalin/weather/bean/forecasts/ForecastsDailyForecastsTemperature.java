package com.calsalin.weather.bean.forecasts;

import com.google.gson.annotations.SerializedName;

/**
 * The day's highest and lowest temperature, in degrees Fahrenheit.
 */
public class ForecastsDailyForecastsTemperature {
    @SerializedName("Maximum")
    private Value maximum;
    @SerializedName("Minimum")
    private Value minimum;

    public Value getMaximum() {
        return maximum;
    }

    public Value getMinimum() {
        return minimum;
    }

    public static class Value {
        @SerializedName("Value")
        private double value;

        public double getValue() {
            return value;
        }
    }
}
