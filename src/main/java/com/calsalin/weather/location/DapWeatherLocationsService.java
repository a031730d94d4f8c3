package com.calsalin.weather.location;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.calsalin.weather.DapWeather;
import com.calsalin.weather.base.SharedPrefsUtils;


/**
 * Follows the device's position (network and GPS, at the interval of DapWeather's settings), keeps
 * it for the weather and tells LocationManager2's observers.
 */
public class DapWeatherLocationsService extends Service implements LocationListener {
    private LocationManager locationManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate() {
        super.onCreate();
        LocationServiceState.isDestory = false;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        long interval = DapWeather.getLocationUpdateTime(this) * 1000L;
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, interval, 0, this);
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null) {
                        onLocationChanged(last);
                    }
                }
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        LocationServiceState.isDestory = true;
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        SharedPrefsUtils.setLatitude(this, String.valueOf(location.getLatitude()));
        SharedPrefsUtils.setLongitude(this, String.valueOf(location.getLongitude()));
        SharedPrefsUtils.setLocationAccuracy(this, String.valueOf(location.getAccuracy()));
        LocationData.getInstance().latitude = location.getLatitude();
        LocationData.getInstance().longitude = location.getLongitude();
        if (LocationManager2.getInstance() != null) {
            LocationManager2.getInstance().notifyLocation(this);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
