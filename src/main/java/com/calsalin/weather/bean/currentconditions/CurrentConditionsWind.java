package com.calsalin.weather.bean.currentconditions;

import com.google.gson.annotations.SerializedName;

/**
 * Wind speed (km/h) and the compass direction it blows from.
 */
public class CurrentConditionsWind {
    @SerializedName("Speed")
    private Speed speed;
    @SerializedName("Direction")
    private Direction direction;

    public Speed getSpeed() {
        return speed;
    }

    public Direction getDirection() {
        return direction;
    }

    public static class Speed {
        @SerializedName("Metric")
        private SpeedMetric metric;

        public SpeedMetric getMetric() {
            return metric;
        }
    }

    public static class SpeedMetric {
        @SerializedName("Value")
        private double value;

        public int getValue() {
            return (int) Math.round(value);
        }
    }

    public static class Direction {
        @SerializedName("English")
        private String english;

        public String getEnglish() {
            return english;
        }
    }
}
