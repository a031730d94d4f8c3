package com.calsalin.weather.location;

/**
 * Whether the location service has been destroyed.
 */
public class LocationServiceState {
    public static boolean isDestory;
}
