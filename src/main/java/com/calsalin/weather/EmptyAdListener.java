/*
 * Ad listener created with the activity and passed to the native ad by initAd.
 */
package com.calsalin.weather;

import com.duapps.ad.DuAdListener;

class EmptyAdListener implements DuAdListener{
        final DapWeatherActivity activity;

        EmptyAdListener(DapWeatherActivity dapWeatherActivity) {
            activity = dapWeatherActivity;
        }
    }
