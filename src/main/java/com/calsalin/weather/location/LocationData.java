/*
 * Holds one shared latitude and longitude pair, created lazily on the first getInstance call.
 */
package com.calsalin.weather.location;

public class LocationData {


    public double latitude;
    public double longitude;

    private static LocationData instance;

    LocationData() {
    }

    public static LocationData getInstance() {
        if (instance == null) {
            instance = new LocationData();
        }
        return instance;
    }
}
