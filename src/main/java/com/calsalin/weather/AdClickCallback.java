/*
 * Click callback that DapWeatherActivity.initAd hands to the native ad, holding that activity.
 */
package com.calsalin.weather;

import com.duapps.ad.DuClickCallback;

class AdClickCallback implements DuClickCallback {
    final DapWeatherActivity activity;

    AdClickCallback(DapWeatherActivity dapWeatherActivity) {
        activity = dapWeatherActivity;
    }
}
