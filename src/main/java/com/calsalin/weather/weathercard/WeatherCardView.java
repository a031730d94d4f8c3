/*
 * A LinearLayout weather card that shows the location name, weather icon, condition text and
 * temperature, and opens DapWeatherActivity when tapped. Constructors inflate one of five layouts
 * and open the cached weather database. load() checks the stored latitude and longitude, then
 * either searches locations over the network or reads cached rows. A location result goes to
 * applyLocation, which saves the location key and calls fetchConditionsByKey; that callback then
 * delivers conditions to applyCondition. Cards built in code also observe LocationManager2 and
 * call load() on an update while they are shown and not yet loaded.
 */
package com.calsalin.weather.weathercard;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsalin.weather.DapWeatherActivity;
import com.calsalin.weather.R;
import com.calsalin.weather.base.CommonUtils;
import com.calsalin.weather.base.Logger;
import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.base.WeatherCacheReader;
import com.calsalin.weather.base.WeatherDatabaseHelper;
import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.locations.Location;
import com.calsalin.weather.location.LocationManager2;
import stats.BrowserLauncher;
import stats.BrowserLauncher.ErrorType;
import weather.remote.WeatherCache;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 天气卡片
 * 
 * 
 */
public class WeatherCardView extends LinearLayout implements OnClickListener,
		Observer {

	/**
	 * Context given to the constructor; used for inflation, preferences, database reads, logging
	 * and starting the activity.
	 */
	private Context context;

	/**
	 * Log tag that LocationCallback also uses.
	 */
	static final String TAG = "a";

	private WeatherDatabaseHelper cacheHelper;
	/**
	 * Opened in initDatabase; stays null if opening throws, and is then passed unchanged to
	 * WeatherCacheReader.
	 */
	private SQLiteDatabase database;

	private LayoutInflater inflater;

	/**
	 * Root of the inflated layout and the card's single child; the click listener is set on it,
	 * not on the card itself.
	 */
	private View weatherView;
	private ImageView iconView;
	private TextView localTextView;
	private TextView cloudyTextView;
	private TextView temperatureTextView;

	/**
	 * Set true by applyCondition once a non-null condition is shown; while true, LocationManager2
	 * updates no longer call load(). initView resets it to false.
	 */
	private boolean conditionLoaded = false;

	// 代码创建的卡片才注册为LocationManager的观察者
	private boolean observeLocation = false;

	// 天气卡片视图样式
	private int layoutStyle = 0;

	/**
	 * XML constructors keep layoutStyle 0 and observeLocation false, so these cards never register
	 * with LocationManager2 and load only when their owner calls load().
	 */
	public WeatherCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initDatabase();
		initView();
	}

	public WeatherCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initDatabase();
		initView();
	}

	/**
	 * Code-built card with the default layout; it registers with LocationManager2 here and again
	 * in onAttachedToWindow.
	 */
	public WeatherCardView(Context context) {
		super(context);
		this.context = context;
		layoutStyle = 0;
		inflater = LayoutInflater.from(context);
		observeLocation = true;
		LocationManager2.getInstance().addObserver(this);
		initDatabase();
		initView();
	}

	/**
	 * layoutStyle has to be assigned before initView runs, because initView reads it to choose the
	 * layout.
	 */
	public WeatherCardView(Context context, int layoutStyle) {
		super(context);
		this.context = context;
		this.layoutStyle = layoutStyle;
		inflater = LayoutInflater.from(context);
		// 添加此view作为LocationManager的观察者
		observeLocation = true;
		LocationManager2.getInstance().addObserver(this);
		initDatabase();
		initView();
	}

	/**
	 * Any exception while getting the helper or opening the database is printed and swallowed, so
	 * later reads may receive a null database.
	 */
	private void initDatabase() {
		try {
			cacheHelper = WeatherDatabaseHelper.getInstance(context);
			database = cacheHelper.getReadableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		conditionLoaded = false;

		// Style 0 and any value outside 1 to 4 use dap_weather_view; styles 1 to 4 map to
		// dap_weather_view2 through dap_weather_view5.
		if (layoutStyle == 0) {
			// Inflated with no parent, so layout_* attributes on the XML root are not applied; the
			// view is attached by addView below.
			weatherView = inflater.inflate(R.layout.dap_weather_view, null);
		} else if (layoutStyle == 1) {
			weatherView = inflater.inflate(R.layout.dap_weather_view2, null);
		} else if (layoutStyle == 2) {
			weatherView = inflater.inflate(R.layout.dap_weather_view3, null);
		} else if (layoutStyle == 3) {
			weatherView = inflater.inflate(R.layout.dap_weather_view4, null);
		} else if (layoutStyle == 4) {
			weatherView = inflater.inflate(R.layout.dap_weather_view5, null);
		} else { // 默认
			weatherView = inflater.inflate(R.layout.dap_weather_view, null);
		}

		iconView = (ImageView) weatherView
				.findViewById(R.id.dap_weather_view_icon);
		localTextView = (TextView) weatherView
				.findViewById(R.id.dap_weather_view_local_tv);
		cloudyTextView = (TextView) weatherView
				.findViewById(R.id.dap_weather_view_cloudy_tv);
		temperatureTextView = (TextView) weatherView
				.findViewById(R.id.dap_weather_view_temperature_tv);

		// Clears existing children so that weatherView is the card's only child after this point.
		this.removeAllViews();
		this.addView(weatherView);

		weatherView.setOnClickListener(this);

		// Logs ErrorType.VIEW through BrowserLauncher each time a card is built.
		BrowserLauncher.log(context, ErrorType.VIEW);
	}

	/**
	 * Runs before each refresh and each condition fetch; its body is empty, so nothing shown is
	 * cleared before new data arrives.
	 */
	private void reset() {
	}

	/**
	 * Requests conditions for the location key that applyLocation has just saved; the result
	 * reaches applyCondition through CurrentConditionCallback. An exception while starting the
	 * request is only printed, and there is no fallback to the database.
	 */
	private void fetchConditionsByKey() {
		reset();
		try {
			WeatherCache.getInstance(context).fetchCurrentConditions(
					SharedPrefsUtils.getLocationKey(context),
					new CurrentConditionCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Offline path. Each list is applied only when it is non-empty. applyLocation with type 1
	 * saves the key and starts fetchConditionsByKey, and the cached conditions are then shown
	 * straight away.
	 */
	private void loadFromDatabase() {
		// 从数据库读取地址信息
		List<Location> loactions = WeatherCacheReader.loadLocations(context,
				database);
		// 从数据库读取天气信息
		List<CurrentCondition> currentConditions = WeatherCacheReader
				.loadCurrentConditions(context, database);

		// 从数据库读取地址信息
		if (loactions != null && loactions.size() > 0) {
			applyLocation(loactions, 1);
		} else {
			Logger.logDebug(TAG, "数据库中没有location数据");
		}

		// 从数据库读取天气信息
		if (currentConditions != null && currentConditions.size() > 0) {
			applyCondition(currentConditions);
		} else {
			Logger.logDebug(TAG, "数据库中没有currentCondition数据");
		}
	}

	/**
	 * Both the stored latitude and the stored longitude must be non-empty, otherwise nothing
	 * loads. Network availability then chooses the location search or the database cache.
	 */
	private void refresh() {
		reset();

		if (TextUtils.isEmpty(SharedPrefsUtils.getLatitude(context))
				|| TextUtils.isEmpty(SharedPrefsUtils.getLongitude(context))) {
			Logger.logDebug(TAG, "经纬度是空");
			return;
		}

		final boolean networkConnected = CommonUtils.isNetworkConnected(context);
		if (networkConnected) {
			Logger.logDebug(TAG, "有网络，拿线上数据");
			fetchFromNetwork();
		} else {
			Logger.logDebug(TAG, "无网络，拿天气数据");
			loadFromDatabase();
		}
	}

	/**
	 * Searches for locations near the stored coordinates; results reach applyLocation through
	 * LocationCallback. If starting the search throws, the error is logged twice and cached data
	 * is shown instead.
	 */
	private void fetchFromNetwork() {
		try {
			WeatherCache.getInstance(context).searchLocations(
					SharedPrefsUtils.getLatitude(context),
					SharedPrefsUtils.getLongitude(context),
					new LocationCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
			BrowserLauncher.log(context, ErrorType.VIEW, e.getMessage());
			Logger.logError(TAG, "拉取失败：" + e.getMessage());
			loadFromDatabase();
		}
	}

	/**
	 * Every call runs a full refresh, even when data is already shown.
	 */
	public void load() {
		refresh();
	}

	/**
	 * Registers code-built cards again on each attach, matching the removal in
	 * onDetachedFromWindow.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (observeLocation) {
			LocationManager2.getInstance().addObserver(this);
		}
	}

	/**
	 * Code-built cards leave LocationManager2 here, so a detached card gets no more location
	 * updates.
	 */
	@Override
	protected void onDetachedFromWindow() {
		if (observeLocation) {
			LocationManager2.getInstance().deleteObserver(this);
		}
		super.onDetachedFromWindow();
	}

	/**
	 * A tap on weatherView opens DapWeatherActivity in a new task, or reuses it when it is on top,
	 * and logs the click as ErrorType.VIEW.
	 */
	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		i.setClass(context, DapWeatherActivity.class);
		context.startActivity(i);

		BrowserLauncher.logClick(context, ErrorType.VIEW);
	}

	/**
	 * location管理器通知接入点
	 */
	@Override
	public void update(Observable observable, Object data) {
		Logger.logDebug(TAG, "obser_view");
		// 当前view必须用在可见状态才用得到管理器
		if (isShown() && !conditionLoaded) {
			Logger.logDebug(TAG, "obser_load");
			load();
		} else {
			Logger.logDebug(TAG, "obser_no_load");
		}
	}

	// 设置地址信息
	final void applyLocation(List<Location> loactions, int type) {
		if (loactions != null && loactions.size() > 0) {
			Location location = loactions.get(0);
			String localKeyString = location.getKey();
			if (!TextUtils.isEmpty(localKeyString)) {
				SharedPrefsUtils.setLocationKey(context, localKeyString);
				BrowserLauncher.log(context, ErrorType.VIEW, type);
				String localString = location.getLocalizedName();
				// The localized name comes first and the English name is the fallback; if both are
				// empty the previous text stays.
				if (!TextUtils.isEmpty(localString)) {
					localTextView.setText(localString);
				} else {
					localString = location.getEnglishName();
					if (!TextUtils.isEmpty(localString)) {
						localTextView.setText(localString);
					}
				}
				// Runs whenever a key was saved, even if neither name could be shown.
				fetchConditionsByKey();
			}
		}
	}

	// 设置天气信息
	final void applyCondition(List<CurrentCondition> conditions) {
		// Only the first condition is used. A null or empty list leaves conditionLoaded as it was;
		// a null first entry sets it false, so the next location update loads again.
		if (conditions != null && conditions.size() > 0) {
			CurrentCondition condition = conditions.get(0);
			if (condition != null) {
				conditionLoaded = true;
				
				Bitmap bitmap = CommonUtils.getIconBitmap(context, condition.getWeatherIcon());
				// A null bitmap keeps the icon that was shown before.
				if (null != bitmap) {
					iconView.setImageBitmap(bitmap);
				}
				double temperature = condition.getTemperature().getMetric().getValue();
				// The metric value is shown as it is when isChangeShow returns true, otherwise
				// after celsiusToFahrenheit; either way roundToInt is applied and a degree sign is
				// appended, so a value that rounds to 21 shows as 21°.
				if (!SharedPrefsUtils.isChangeShow(context)) {
					// 华氏度
					temperature = CommonUtils.celsiusToFahrenheit(temperature);
				}
				temperatureTextView.setText(String.valueOf(CommonUtils
						.roundToInt(temperature)) + "°");
				cloudyTextView.setText(condition.getWeatherText());
			} else {
				conditionLoaded = false;
			}
		}
	}
}
