/*
 * Handles a tap on a forecast row by opening that forecast's mobile link. The adapter is held only
 * for its context. If the link is null or empty, nothing happens. Otherwise it first reports a
 * landing-page event through BrowserLauncher and then opens the URL with CommonUtils. Any
 * exception from either call is logged and a "no browser" toast is shown.
 */
package app.forecast;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calsalin.weather.R;
import com.calsalin.weather.base.CommonUtils;
import com.calsalin.weather.bean.forecasts.ForecastsDailyForecasts;

import stats.BrowserLauncher;

class ForecastClickListener implements View.OnClickListener {
    final ForecastAdapter adapter;
    final ForecastsDailyForecasts forecast;

    ForecastClickListener(ForecastAdapter forecastAdapter, ForecastsDailyForecasts forecastsDailyForecasts) {
        this.adapter = forecastAdapter;
        this.forecast = forecastsDailyForecasts;
    }

    @Override
    public void onClick(View view) {
        String mobileUrl = forecast.getMobileLink();

        if (!TextUtils.isEmpty(mobileUrl)) {
            try{
                BrowserLauncher.report(adapter.context, BrowserLauncher.ErrorType.LANDING_PAGE);

                CommonUtils.openUrl(adapter.context, mobileUrl);
            }catch(Exception e){
                e.printStackTrace();

                Toast.makeText(adapter.context,  adapter.context.getResources().getString(R.string.no_browser), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
