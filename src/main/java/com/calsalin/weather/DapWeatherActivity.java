/*
 * Shows the current weather, a short forecast list and one native ad, and lets the user switch the
 * temperature unit. onCreate opens the weather database, binds the views, starts the ad load and
 * calls loadWeather. loadWeather goes online when stored coordinates and a network exist, and
 * otherwise reads the database. The online path runs through LocationListCallback and then the
 * condition and forecast callbacks, which write currentCondition, forecast and displayMode back
 * here and call showCurrentCondition and showForecast; a failed request falls back to the database
 * through loadFailed. The floating search window is set to hidden on create and on each new
 * intent, and the state read at create is written back in onDestroy.
 */
package com.calsalin.weather;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calsalin.weather.base.CommonUtils;
import com.calsalin.weather.base.Logger;
import com.calsalin.weather.base.ServerConfig;
import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.base.WeatherCacheReader;
import com.calsalin.weather.base.WeatherDatabaseHelper;
import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.currentconditions.CurrentConditionsTemperature;
import com.calsalin.weather.bean.currentconditions.CurrentConditionsTemperatureMetric;
import com.calsalin.weather.bean.currentconditions.CurrentConditionsWind;
import com.calsalin.weather.bean.forecasts.Forecast;
import com.calsalin.weather.bean.forecasts.ForecastsDailyForecasts;
import com.calsalin.weather.bean.locations.Location;
import com.calsalin.weather.floatdisplay.FloatDisplayController;
import com.calsalin.weather.view.MyHorizontalListView;
import com.calsalin.weather.view.MyScrollView;
import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;

import ad.AdCacheManager;
import app.forecast.ForecastAdapter;
import weather.remote.WeatherCache;
import stats.BrowserLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * DapWeatherActivity负责天气模块的页面渲染展示以及数据的加载的跟新
 */
public class DapWeatherActivity extends Activity implements View.OnClickListener {
    /**
     * 暴露给外部用来判断跳转目的页面的字段
     */
    public static String jumpExtra = "junp_this";

    /**
     * Also used as the log tag by the callback classes in this package.
     */
    static final String TAG = "DapWeatherActivity";
    private RelativeLayout mainLayout;

    private MyScrollView scrollView;

    private ImageView weatherIcon;

    /**
     * Package-visible so the forecast callbacks can hide it and show cityText once network data
     * has been drawn.
     */
    ImageView loadingIcon;

    TextView cityText;

    private MyHorizontalListView forecastList;

    private TextView humidityText;

    private RelativeLayout jumpLayout;

    private TextView weatherText;

    private TextView tempText;

    private ImageView windIcon;

    private TextView windText;

    private TextView windGustsText;

    private TextView humidityTitleText;

    private TextView windGustsLineText;

    private ImageView rainIcon;

    private LinearLayout marginLayout;

    /**
     * Background is weather_c while the stored isChangeShow flag is true and weather_f otherwise;
     * ToggleUnitsRunnable keeps it in step.
     */
    Button changeButton;

    /**
     * Measured once in initViews; showCurrentCondition compares it with 1074 to choose the ad
     * margins.
     */
    private int screenHeight;

    private int screenWidth;

    /**
     * Stays null when the pid is 0, which is why onNewIntent checks it before reloading.
     */
    DuNativeAd nativeAd;

    private RelativeLayout adLayout;

    private TextView adButtonText;

    private TextView adTitleText;

    private TextView adDescText;

    private ImageView adCardImage;

    private ImageView adIconImage;

    /**
     * Opened once in onCreate and reused by every loadFromDatabase call; stays null if opening
     * threw.
     */
    private SQLiteDatabase database;

    private boolean firstLoad = true;

    /**
     * Last data drawn, written by loadFromDatabase and the network callbacks and read by onClick
     * and ToggleUnitsRunnable. Both this and forecast must be non-null for a unit switch to
     * redraw.
     */
    CurrentCondition currentCondition;
    Forecast forecast;

    /**
     * Set to 1 when the data came from the database and 2 when it came from the network; passed on
     * as the type that showCurrentCondition reports.
     */
    int displayMode;

    /**
     * Floating search window state, read in initFloatState before the window is forced hidden and
     * written back in onDestroy.
     */
    private boolean floatSearchShown;

    /**
     * Clickable source link, made visible by TouchShowListener on the first touch of the scroll
     * view.
     */
    LinearLayout sourceJumpLayout;

    /**
     * Replaced by each startLoadingAnimation call; stopLoadingAnimation ends only the animator
     * held here.
     */
    private ObjectAnimator loadingAnimator;

    AdCacheManager adCacheManager;

    /**
     * Overwritten in initAd before use; a value of 0 there means no ad is created.
     */
    private int pid = 137065;

    /**
     * 处理了点击跳转和切换温度单位的事件
     * @param v 被点击的控件实例
     */
    @Override
    public void onClick(View v) {
        // Both jump views open the condition's mobile link; of the other views, only the unit
        // button reacts.
        if (v.getId() != R.id.dap_weather_layout_jump_rl && v.getId() != R.id.dap_weather_ad_source_jump_ll) {
            if (v.getId() == R.id.dap_weather_layout_weather_change_btn) {
                // onClick runs on the UI thread, so runOnUiThread executes the toggle immediately.
                runOnUiThread(new ToggleUnitsRunnable(this));
            }
        } else {
            // With no condition loaded yet, or an empty link, the click does nothing.
            if (null != currentCondition && !TextUtils.isEmpty(currentCondition.getMobileLink())) {
                //从数据拿出要跳转的url
                Logger.logDebug(TAG, "jump_url:" + currentCondition.getMobileLink());
                // If openUrl throws, reportClick is skipped and a no-browser toast is shown
                // instead.
                try {
                    CommonUtils.openUrl(this, currentCondition.getMobileLink());
                    //设置落地页计数
                    BrowserLauncher.reportClick(this, BrowserLauncher.ErrorType.LANDING_PAGE);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.no_browser), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 处理了各种控件的点击监听事件和控件的初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Android requires window features to be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.dap_weahter_layout);

        //数据库初始化,避免频繁的开关数据库的操作
        try {
            // If this throws, database stays null and is later passed as null to
            // WeatherCacheReader.
            database = WeatherDatabaseHelper.getInstance(this).getReadableDatabase();

        } catch (Exception e) {
            e.printStackTrace();
        }

        //如果被通知栏的intent启动，应该会带有extra的参数junp_this
        String pushWeather = getIntent().getStringExtra(jumpExtra);
        Logger.logDebug(TAG, "onCreate，直接进入");
        // Counts one landing page show per creation; onNewIntent counts again only for intents
        // that carry jumpExtra.
        BrowserLauncher.reportShow(this, BrowserLauncher.ErrorType.LANDING_PAGE);
        // initViews must come first because initAd, loadWeather and the callbacks they trigger all
        // use the bound views.
        initViews();
        initAd();
        loadWeather();

        //调用FloatDisplayController的setFloatSearchWindowIsShow将状态持久化
        initFloatState();
        LocationManager service = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //将保存的floatSearchShown用FloatDisplayController的setFloatSearchWindowIsShow恢复
        Logger.logDebug(TAG, "isfloatSearchWindowShow:" + floatSearchShown);
        // Restores the state that initFloatState read before hiding the window.
        FloatDisplayController.setFloatSearchWindowIsShow(getApplicationContext(), floatSearchShown);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents carrying jumpExtra reload the weather and the ad. The float window is hidden
        // again for every new intent, keeping the state saved in onCreate.
        if (!TextUtils.isEmpty(intent.getStringExtra(jumpExtra))) {
            Logger.logDebug(TAG, "onNewIntent,点击了通知栏");
            //统计
            BrowserLauncher.reportShow(this, BrowserLauncher.ErrorType.LANDING_PAGE);
            loadWeather();
            if (null != nativeAd) {
                // nativeAd is null when initAd found a pid of 0.
                nativeAd.load();
            }
        }
        FloatDisplayController.setFloatSearchWindowIsShow(getApplicationContext(), false);
    }

    /**
     * Reads the stored fwss flag before hiding the window, so the saved value is the one from
     * before this screen opened.
     */
    private void initFloatState() {
        //获得fwss的状态
        floatSearchShown = SharedPrefsUtils.isFwss(DapWeatherActivity.this);
        Logger.logDebug(TAG, "isfloatSearchWindowShow_oncreate:" + floatSearchShown);
        //页面显示期间将浮窗显示状态设为false
        FloatDisplayController.setFloatSearchWindowIsShow(getApplicationContext(), false);
    }

    /**
     * ad初始化，用来填充默认广告位
     */
    private void initAd() {
        // Bound here rather than in initViews; showCurrentCondition later replaces its layout
        // params.
        adLayout = findViewById(R.id.dap_weather_layout_weather_ad);
        Logger.logDebug(TAG, "you set cacheSize is " + 1);
        adCacheManager = AdCacheManager.getInstance();
        //非正式环境使用测试PID
        if (!ServerConfig.IS_PROD) {
            pid = 11095;
        } else {
            // Production uses the pid stored by DapWeather.init; non-production builds use a fixed
            // test pid.
            pid = SharedPrefsUtils.getPidResult(DapWeatherActivity.this);
        }
        Logger.logDebug(TAG, "Pid:" + pid);
        // A pid of 0 creates no ad and leaves nativeAd null.
        if (pid == 0) {
            return;
        }
        nativeAd = new DuNativeAd(this, pid, 1);
        //传入自定义的广告监听器
        if (null != nativeAd) {
            nativeAd.setMobulaAdListener(adListener);
            nativeAd.setProcessClickCallback(new AdClickCallback(this));
            nativeAd.load();
        }
    }

    /**
     * The field initializer runs at construction, so the listener exists before onCreate calls
     * initAd.
     */
    DuAdListener adListener = new EmptyAdListener(this);

    /**
     * Binds every view once and registers this activity as the click listener for both jump views
     * and the unit button.
     */
    private void initViews() {
        screenWidth = CommonUtils.getScreenWidth(this);
        screenHeight = CommonUtils.getScreenHeight(this);
        tempText = findViewById(R.id.dap_weather_layout_weather_temp_text_tv);
        windIcon = findViewById(R.id.dap_weather_layout_wind_iv);
        windText = findViewById(R.id.dap_weather_layout_wind_text_tv);
        windGustsLineText = findViewById(R.id.dap_weather_layout_windgs_text_line_tv);
        windGustsText = findViewById(R.id.dap_weather_layout_windgs_text_tv);
        humidityText = findViewById(R.id.dap_weather_layout_relativeHumidity_text_tv);
        weatherText = findViewById(R.id.dap_weather_layout_weather_text_tv);
        weatherIcon = findViewById(R.id.dap_weather_layout_weather_icon_iv);
        rainIcon = findViewById(R.id.dap_weather_layout_rain_iv);
        forecastList = findViewById(R.id.dap_weather_layout_weather_listview);
        mainLayout = findViewById(R.id.dap_weather_layout_main_rl);
        humidityTitleText = findViewById(R.id.dap_weather_layout_relativeHumidity_titile_tv);
        cityText = findViewById(R.id.dap_weather_layout_city_tv);
        loadingIcon = findViewById(R.id.dap_weather_layout_load_iv);
        jumpLayout = findViewById(R.id.dap_weather_layout_jump_rl);
        marginLayout = findViewById(R.id.dap_weather_layout_margin_ll);
        scrollView = findViewById(R.id.dap_weather_layout_sl);
        changeButton = findViewById(R.id.dap_weather_layout_weather_change_btn);

        adButtonText = findViewById(R.id.dap_weather_ad_btn_tv);
        adTitleText = findViewById(R.id.dap_weather_ad_title_tv);
        adDescText = findViewById(R.id.dap_weather_ad_desc_tv);
        adCardImage = findViewById(R.id.dap_weather_ad_card_iv);
        adIconImage = findViewById(R.id.dap_weather_ad_icon_iv);

        //点击后跳转到天气详情的url
        jumpLayout.setOnClickListener(this);

        sourceJumpLayout = findViewById(R.id.dap_weather_ad_source_jump_ll);
        sourceJumpLayout.setOnClickListener(this);

        scrollView.setOnTouchListener(new TouchShowListener(DapWeatherActivity.this));

        changeButton.setOnClickListener(this);
        //根据当前温度单位设置切换按钮的背景
        boolean isOpen = SharedPrefsUtils.isChangeShow(this);
        changeButton.setBackgroundResource(isOpen ? R.drawable.weather_c : R.drawable.weather_f);
    }


    /**
     * Shows the spinner and hides the city before choosing a path; without coordinates it returns
     * early, leaving the spinner running.
     */
    private void loadWeather() {
        loadingIcon.setVisibility(View.VISIBLE);
        cityText.setVisibility(View.GONE);
        startLoadingAnimation();
        
        String latitude = SharedPrefsUtils.getLatitude(DapWeatherActivity.this);
        String longitude = SharedPrefsUtils.getLongitude(DapWeatherActivity.this);
        //没有经纬度时不加载
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            Logger.logDebug(TAG, "经纬度是空");
            return;
        }
        // When offline it goes straight to the database with no failure report; an exception from
        // searchLocations goes through loadFailed, which reports it first.
        if (CommonUtils.isNetworkConnected(DapWeatherActivity.this)) {
            Logger.logDebug(TAG, "有网络，拿线上数据");
            try {
                WeatherCache.getInstance(DapWeatherActivity.this)
                        .searchLocations(//这里传一个经纬度拿locationkey的listcallback
                                latitude,
                                longitude,
                                new LocationListCallback(DapWeatherActivity.this));
            } catch (Exception e) {
                e.printStackTrace();
                loadFailed(e.getMessage());
            }
        } else {
            Logger.logDebug(TAG, "没有网络，拿数据库数据");
            loadFromDatabase();
        }

    }

    /**
     * Also reached when the location request fails and answers null.
     */
    final void loadFailed(String message) {
        //网络加载失败的时候，关闭loading并展示数据库中的数据
        Logger.logError(TAG, "天气加载失败:" + message);
        // Only the icon is hidden here; the animation is ended later by loadFromDatabase, and only
        // when it finds a city name.
        loadingIcon.setVisibility(View.GONE);
        //对天气联网加载失败进行统计
        BrowserLauncher.reportLoadFailure(this, BrowserLauncher.ErrorType.LANDING_PAGE, message);
        loadFromDatabase();
    }

    private void startLoadingAnimation() {
        // One full turn every 3000 ms, repeated without end until stopLoadingAnimation is called.
        loadingAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f);
        loadingAnimator.setDuration(3000);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.start();
    }

    final void stopLoadingAnimation() {
        // end() jumps to the final 360 degrees, which looks the same as the start; a stopped or
        // missing animator is left alone.
        if (null != loadingAnimator && loadingAnimator.isRunning()) {
            loadingAnimator.end();
        }

    }

    /**
     * Reads the cached locations, conditions and forecast. Condition and forecast are drawn only
     * as a pair, in mode 1, while the city name is handled separately.
     */
    private void loadFromDatabase() {
        List<Location> locationList = WeatherCacheReader.loadLocations(DapWeatherActivity.this, database);
        List<CurrentCondition> currentConditionList = WeatherCacheReader.loadCurrentConditions(DapWeatherActivity.this,
                database);
        Forecast forecastData = WeatherCacheReader.loadForecast(DapWeatherActivity.this, database);

        // This local shadows the field, and the field changes only when a forecast was loaded too,
        // so a lone cached condition leaves the previous data in place.
        CurrentCondition currentCondition = null;
        if (null != currentConditionList && currentConditionList.size() > 0) {
            currentCondition = currentConditionList.get(0);
        } else {
            Logger.logDebug(TAG, "数据库中没有currentCondition数据");
        }
        if (null == forecastData) {
            Logger.logDebug(TAG, "数据库中没有forecastData数据");
        }
        if (null != forecastData && null != currentCondition) {
            DapWeatherActivity.this.currentCondition = currentCondition;
            showCurrentCondition(currentCondition, 1);
            DapWeatherActivity.this.forecast = forecastData;
            DapWeatherActivity.this.displayMode = 1;
            showForecast(forecastData, 1);
        }

        // Uses the localized name first and the English name otherwise; if both are empty, the
        // spinner keeps running and the city stays hidden.
        if (null != locationList && locationList.size() > 0) {
            if (null != locationList.get(0)) {
                //优先展示本地化地址
                String localizedName = (null == locationList.get(0)) ? null : locationList.get(0).getLocalizedName();
                if (!TextUtils.isEmpty(localizedName)) {
                    cityText.setText(localizedName);
                    if (null != this.loadingIcon) {
                        this.loadingIcon.setVisibility(View.GONE);
                    }
                    //显示地点并且关闭loading
                    cityText.setVisibility(View.VISIBLE);
                    stopLoadingAnimation();
                } else {
                    String englishName = (null) == locationList.get(0) ? null : locationList.get(0).getEnglishName();

                    if (!TextUtils.isEmpty(englishName)) {
                        cityText.setText(englishName);
                        if (null != this.loadingIcon) {
                            this.loadingIcon.setVisibility(View.GONE);
                        }
                        //显示地点并且关闭loading
                        cityText.setVisibility(View.VISIBLE);
                        stopLoadingAnimation();
                    }
                }
            }
        }
    }


    /**
     * Saves the first location's key and starts the KeyConditionCallback chain; an empty list, a
     * null first entry or an empty key does nothing.
     */
    final void showLocation(List<Location> locationList) {

        if (null != locationList && locationList.size() > 0) {
            Location location = locationList.get(0);
            if (null != location) {
                String key = location.getKey();
                Logger.logDebug(TAG,"key:"+key);
                if (!TextUtils.isEmpty(key)) {
                    SharedPrefsUtils.setLocationKey(DapWeatherActivity.this, key);
                    WeatherCache.getInstance(DapWeatherActivity.this).fetchCurrentConditions(key,
                            new KeyConditionCallback(DapWeatherActivity.this, key, location));//这里传了个key，ui地点显示直接用的传过来的location对象
                }
            }
        }
    }

    /**
     * 展示未来几天的天气预报
     */
    final void showForecast(Forecast forecast, int type) {
        // type is not used when drawing the forecast.
        if (null != forecast) {
            ForecastsDailyForecasts[] dailyForecastsList = forecast.getDailyForecasts();
            if (null != dailyForecastsList && dailyForecastsList.length > 0) {
                List<ForecastsDailyForecasts> list = new ArrayList<>();
                for (int i = 0; i < dailyForecastsList.length; i++) {
                    // Keeps at most the first six entries, indices 0 to 5, and skips nulls: ten
                    // days with index 2 null give five rows.
                    if (null != dailyForecastsList[i] && i <= 5) {
                        list.add(dailyForecastsList[i]);
                    }
                }
                ForecastAdapter adapter = new ForecastAdapter(DapWeatherActivity.this, list);
                forecastList.setAdapter(adapter);
            }

        }
    }


    /**
     * 展示详细的天气信息
     */
    final void showCurrentCondition(CurrentCondition condition, int type) {
        //统计
        BrowserLauncher.reportDataSource(this, BrowserLauncher.ErrorType.LANDING_PAGE, type);
        // condition must not be null, since it is read here without a check.
        CurrentConditionsTemperature temperature = condition.getTemperature();
        if (null != temperature) {
            CurrentConditionsTemperatureMetric metric = temperature.getMetric();
            if (null != metric) {
                //设置温度信息
                if (null != tempText) {
                    // true shows the rounded metric value; false converts that rounded value with
                    // celsiusToFahrenheit.
                    boolean flag = SharedPrefsUtils.isChangeShow(DapWeatherActivity.this);
                    if (flag) {
                        tempText.setText(String.valueOf(CommonUtils.roundToInt(metric.getValue()) + "°"));
                    } else {
                        tempText.setText(String.valueOf(CommonUtils.celsiusToFahrenheit(CommonUtils.roundToInt(metric.getValue())) + "°"));
                    }
                }
            }
        }

        CurrentConditionsWind wind = condition.getWind();
        if (null != wind) {
            // The metric speed is converted with kmToMiles and labelled mph.
            int speed = wind.getSpeed().getMetric().getValue();
            String Veering = wind.getDirection().getEnglish();
            //设置风向
            windText.setText(Veering);
            // The drawing is rotated by the angle windDirectionToDegrees gives for the English
            // direction; a duration of 0 applies it at once.
            windIcon.setImageDrawable(getResources().getDrawable(R.drawable.wind_n));
            float degrees = CommonUtils.windDirectionToDegrees(Veering);
            windIcon.animate().rotation(degrees).setDuration(0);
            //设置风速
            windGustsText.setText(String.valueOf(CommonUtils.kmToMiles(speed)) + "mph");
        }
        //设置湿度信息
        humidityText.setText(String.valueOf(condition.getRelativeHumidity()) + "%");
        //设置天气描述
        weatherText.setText(condition.getWeatherText());
        //设置天气图标
        Bitmap bitmap = CommonUtils.getIconBitmap(this, condition.getWeatherIcon());
        // A null bitmap keeps the previous icon.
        if (null != bitmap) {
            weatherIcon.setImageBitmap(bitmap);
        }
        //根据白天夜晚信息，来设定整个布局的背景色
        if (condition.getIsDayTime()) {
            mainLayout.setBackgroundColor(getResources().getColor(R.color.weather_act_day_bg_color));
        } else {
            mainLayout.setBackgroundColor(getResources().getColor(R.color.weather_act_night_bg_color));
        }
        //显示湿度的title
        humidityTitleText.setVisibility(View.VISIBLE);
        //显示下雨的图标
        rainIcon.setVisibility(View.VISIBLE);
        //显示风速的描述
        windGustsLineText.setVisibility(View.VISIBLE);

        //设定广告位置
        if (screenWidth >= 1074) {
            // On screens 1074 px wide or more, the ad gets an 18 dp top margin and 10 dp side
            // margins and the spacer is shown; narrower screens hide the spacer and keep the ad's
            // existing params.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = CommonUtils.dpToPx(this, 18);
            params.leftMargin = CommonUtils.dpToPx(this, 10);
            params.rightMargin = CommonUtils.dpToPx(this, 10);
            adLayout.setLayoutParams(params);
            marginLayout.setVisibility(View.VISIBLE);
        } else {
            marginLayout.setVisibility(View.GONE);
        }


    }

}
