/*
 * Static accessors for the app's settings. Most keys live in one private preferences file and go
 * through the save and get helpers at the bottom, while a few methods read a separate toolbox
 * file. String setters ignore empty input, and latitude and longitude are stored with three
 * decimals. getLatitude and getLongitude fall back to a comma-separated position from the toolbox
 * file when no GPS value is stored, and as a side effect record which source they used as the
 * location type.
 */
package com.calsalin.weather.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.calsalin.weather.floatdisplay.DensityProvider;
import com.calsalin.weather.floatdisplay.FloatWindowHelper;
import config.PushThresholdConfig;

import java.util.Locale;

/**
 *  Toolbox SharedPrefs工具
 *  	1. 基础模型常量定义 Key Values
 *  	2. SharedPrefs工具方法
 */
public class SharedPrefsUtils {
	private static final String LOG_TAG = "SharedPrefsUtils";

	/**
	 * Every helper-backed key lives in this file, and setPidResult and getPidResult name the same
	 * file by literal, so they share it.
	 */
	private static final String SHARED_PREF_DISPLAY_PREFS = "_weather_prefs";
	private static final String SHARED_PREF_NOTIFIACTION_STYLE = "notifiaction_style";

	private static final String NEW_DAY = "day_is_new";

	private static final String PREF_PUSH_CANCEL_TRIGGER_TYPE = "push_cancel_time";

	private static final String PREF_PUSH_LIFT = "push_lift";
	private static final String PREF_PUSH_TODAY = "push_today";

	private static final String PREF_PUSH_DAY = "push_day";

	private static final String PREF_PUSH_NEXT_DAY = "push_nextday";

	private SharedPrefsUtils() {}

	/**
	 * 读取toolbox配置中保存的策略定位，格式为"经度,纬度"
	 */
	public static String getSavedLocation(Context context) {
		// Nothing in this class writes this file. Its empty default makes the latitude and
		// longitude fallbacks find nothing.
		SharedPreferences prefs = context.getSharedPreferences("_toolbox_prefs", Context.MODE_PRIVATE);
		return prefs.getString("k_location", "");
	}

	// suspension switch status
	private static final String K_SUSPENTSION = "key_prefs_suspension";
	// suspension switch status in toolbox prefs
	private static final String K_IS_SUSPENTSION_ON = "k_isSus";

	private static final String K_FWS = "fwss";
	private static final String K_CHANGE_SHOW = "change_show";

	private static final String IS_PUSH_ELEVATING_TEMPERATURE = "push_isPushElevatingTemperature";

	private static final String IS_PUSH_TODAY_TOMORROW_WEATHER = "push_isPushTodayTomorrowWeather";

	private static final String K_UFC = "ufcs";


	/**
	 * 保存定位key
	 */
	public static void setLocationKey(Context context, String location_key) {
		// Null or empty input is dropped, so a blank value never overwrites a stored key. The same
		// rule holds for the other string setters.
		if (TextUtils.isEmpty(location_key)) {
			return;
		}
		saveString(context, "location_key", location_key);
	}

	/**
	 * 保存GPS纬度，尽量格式化为三位小数
	 */
	public static void setLatitude(Context context, String latitude) {
		if (TextUtils.isEmpty(latitude)) {
			return;
		}
		try {
			// For example, "39.90421" becomes "39.904". Locale.US keeps '.' as the separator on
			// any device. On a parse failure the raw string is stored unchanged.
			latitude = String.format(Locale.US, "%.3f", Double.valueOf(Double.parseDouble(latitude)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		saveString(context, "location_latitude", latitude);
	}

	/**
	 * 保存GPS经度，尽量格式化为三位小数
	 */
	public static void setLongitude(Context context, String longitude) {
		if (TextUtils.isEmpty(longitude)) {
			return;
		}
		try {
			longitude = String.format(Locale.US, "%.3f", Double.valueOf(Double.parseDouble(longitude)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		saveString(context, "location_longitude", longitude);
	}

	/**
	 * 保存悬浮窗fwss状态，仅在可以显示悬浮窗时保存
	 */
	public static void setFwss(Context context, final Boolean fs_s) {

		// When the float window cannot be shown this is a no-op, and the previous value stays
		// stored.
		if (!FloatWindowHelper.getInstance(context).canShowFloatWindow()) {
			return;
		}
		saveBoolean(context, K_FWS, fs_s);
	}

	public static void setNotificationStyle(Context context, int style){
		saveInt(context,SHARED_PREF_NOTIFIACTION_STYLE,style);
	}

	/**
	 * 保存定位精度
	 */
	public static void setLocationAccuracy(Context context, String location_accuracy) {
		if (TextUtils.isEmpty(location_accuracy)) {
			return;
		}
		saveString(context, "location_accuracy", location_accuracy);
	}

	/**
	 * 保存悬浮窗是否改变显示状态
	 */
	public static void setChangeShow(Context context,
									 final Boolean change_show) {
		// The Boolean is unboxed for saveBoolean, so passing null throws NullPointerException. The
		// same holds for setFwss and setUfcs.
		saveBoolean(context, K_CHANGE_SHOW, change_show);
	}
	public static void setNotificationAutoCancel(Context context,boolean autoCancel){
		saveBoolean(context,"notification_auto_cancel",autoCancel);
	}

	public static void setNotificationOngoing(Context context,boolean ongoing){
		saveBoolean(context,"notification_ongoing",ongoing);
	}

	public static void setNotificationClosed(Context context,boolean isCloseable){
		saveBoolean(context,"notification_is_closed",isCloseable);
	}

	public static void setLocationUpdateTime(Context context,int updateTime){
		// Values below 600000 ms are raised to that floor, so 60000 is stored as 600000. The
		// getter's default equals this floor.
		if(updateTime<10*60*1000){
			updateTime = 10*60*1000;
		}
		saveInt(context, "location_update_time",updateTime);
	}

	public static void setPushCancelTime(Context context,int updateTime){
		saveInt(context, PREF_PUSH_CANCEL_TRIGGER_TYPE,updateTime);
	}

	/**
	 * 定位方式："gps" 或 "online"(策略定位)
	 */
	public static void setLocationType(Context context,String location_type) {
		if(TextUtils.isEmpty(location_type)){
			return;
		}
		saveString(context, "location_type", location_type);
	}

	public static void setPushLift(Context context, String push_lift){
		if(TextUtils.isEmpty(push_lift)){
			return;
		}
		saveString(context, PREF_PUSH_LIFT, push_lift);
	}

	public static void setPushToday(Context context, String push_today){
		if(TextUtils.isEmpty(push_today)){
			return;
		}
		saveString(context, PREF_PUSH_TODAY, push_today);
	}

	public static void setPushDay(Context context, String push_day){
		if(TextUtils.isEmpty(push_day)){
			return;
		}
		saveString(context, PREF_PUSH_DAY, push_day);
	}

	public static void setPushNextDay(Context context, String push_nextday){
		if(TextUtils.isEmpty(push_nextday)){
			return;
		}
		saveString(context, PREF_PUSH_NEXT_DAY, push_nextday);
	}


	public static String getLocationKey(Context context) {
		return getStringPref(context,"location_key","");
	}



	public static String getPushToday(Context context) {
		return getStringPref(context, PREF_PUSH_TODAY, "");
	}

	public static String getPushDay(Context context) {
		return getStringPref(context, PREF_PUSH_DAY, "");
	}

	public static String getPushNextDay(Context context) {
		return getStringPref(context, PREF_PUSH_NEXT_DAY, "");
	}

	/**
	 * 定位方式："gps" 或 "online"(策略定位)
	 */
	public static String getLocationType(Context context) {
		return getStringPref(context,"location_type","");
	}

	public static String getPushLift(Context context) {
		return getStringPref(context,PREF_PUSH_LIFT,"");
	}
	public static boolean isNotificationOngoing(Context context){
		// When nothing has been saved, ongoing defaults to true, and auto-cancel and closed
		// default to false.
		return getBoolPref(context, "notification_ongoing", true);
	}
	public static boolean isNotificationAutoCancel(Context context){
		return getBoolPref(context, "notification_auto_cancel", false);
	}
	public static boolean isNotificationClosed(Context context){
		return getBoolPref(context, "notification_is_closed", false);
	}

	/**
	 * 是否是刷新了一个新的一天
	 */
	public static boolean isDayNew(Context context) {
		return getBoolPref(context, NEW_DAY, false);
	}

	/**
	 * 是否是刷新了一个新的一天
	 */
	public static void setDayNew(Context context,boolean isNew) {
		saveBoolean(context,NEW_DAY, isNew);
	}


	/**
	 * 悬浮窗开关是否打开
	 */
	public static boolean isSuspensionOn(Context context) {
		// Kept apart from isSus, which reads its own key from the toolbox file. Both default to
		// on.
		return getBoolPref(context, K_SUSPENTSION, true);
	}

	public static void setSuspensionOn(Context context, boolean onOff) {
		saveBoolean(context, K_SUSPENTSION, onOff);
	}

	/**
	 * 读取toolbox配置中的悬浮窗开关状态
	 */
	public static boolean isSus(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("_toolbox_prefs", Context.MODE_PRIVATE);
		return prefs.getBoolean(K_IS_SUSPENTSION_ON, true);
	}

	public static boolean isPushElevatingTemperature(Context context) {
		return getBoolPref(context,IS_PUSH_ELEVATING_TEMPERATURE, true);
	}

	public static void setPushElevatingTemperature(Context context,boolean onOff) {
		saveBoolean(context,IS_PUSH_ELEVATING_TEMPERATURE,onOff);
	}

	public static boolean isPushTodayTomorrowWeather(Context context) {
		return getBoolPref(context, IS_PUSH_TODAY_TOMORROW_WEATHER, true);
	}

	public static void setPushTodayTomorrowWeather(Context context,boolean onOff) {
		saveBoolean(context,IS_PUSH_TODAY_TOMORROW_WEATHER,onOff);
	}

	/**
	 * 悬浮窗fwss状态
	 */
	public static boolean isFwss(Context context) {
		return getBoolPref(context, K_FWS, false);
	}

	/**
	 * 悬浮窗fss状态
	 */
	public static boolean isFss(Context context) {
		// Read by a literal key that no setter in this class writes, so the value stays false
		// unless something else stores it.
		return getBoolPref(context, "fss", false);
	}

	/**
	 * 悬浮窗是否改变显示状态
	 */
	public static boolean isChangeShow(Context context) {
		return getBoolPref(context, K_CHANGE_SHOW, true);
	}

	/**
	 * ufcs状态标识
	 */
	public static boolean isUfcs(Context context) {
		return getBoolPref(context, K_UFC, false);
	}

	/**
	 * 保存ufcs状态标识
	 *
	 * @param state_ufc 状态标识
	 */
	public static void setUfcs(Context context, final Boolean state_ufc) {
		saveBoolean(context, K_UFC, state_ufc);
	}

	/**
	 * 设置悬浮窗，图片X坐标
	 */
	public static void setFloatWindowX(Context context, int view_X) {
		saveInt(context, "fwshv_x", view_X);
	}

	/**
	 * 返回悬浮窗，图片X坐标
	 */
	public static int getFloatWindowX(Context context) {
		// Until a position is saved, X defaults to the full screen width and Y to one sixth of the
		// height. For example, a height of 1920 gives 320.
		return getIntPref(context, "fwshv_x", DensityProvider.getScreenWidth(context));
	}

	/**
	 * 返回悬浮窗，图片Y坐标
	 */
	public static int getFloatWindowY(Context context) {
		return getIntPref(context, "fwshv_y", DensityProvider.getScreenHeight(context) / 6);
	}

	/**
	 * 设置悬浮窗，图片Y坐标
	 */
	public static void setFloatWindowY(Context context, int view_Y) {
		saveInt(context, "fwshv_y", view_Y);
	}

	/**
	 * 保存PID结果
	 */
	public static void setPidResult(Context context, int pid) {
		// Writes the same file as saveInt through its own editor, with the same asynchronous
		// apply.
		SharedPreferences prefs = context.getSharedPreferences("_weather_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("pid_result", pid);
		editor.apply();
	}

	/**
	 * 返回PID结果
	 */
	public static int getPidResult(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("_weather_prefs", Context.MODE_PRIVATE);
		return prefs.getInt("pid_result", 0);
	}

	/**
	 * 推送间隔是否超过阈值
	 */
	public static boolean isRefreshDue(Context context){
        // Any exception, from the threshold lookup or the read, leaves the result false. The
        // comparison is strict, so an interval equal to the threshold is not due.
        boolean isRefreshDue= false;
        try {
			long pushInterval = getPushIntervalMillis(context);
			isRefreshDue = pushInterval > PushThresholdConfig.getInstance().getThreshold();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isRefreshDue;
	}

	public static long getPushIntervalMillis(Context context){
		// The stored count is taken as hours, with a default of 12, which gives 43,200,000 ms. The
		// long literals keep the product from overflowing int.
		final int fspt = getIntPref(context, "fspt", 12);
		return fspt * 60L * 60L * 1000L;
	}
	
	/**
	 * 返回定位更新时间,单位是毫秒
	 */
	public static int getLocationUpdateTime(Context context) {
		int updateTime = getIntPref(context,"location_update_time",10*60*1000);
		return updateTime;
	}
	
	/**
	 * 返回推送取消时间
	 */
	public static int getPushCancelTime(Context context) {
		// Returns 0 when never set.
		int updateTime = getIntPref(context,PREF_PUSH_CANCEL_TRIGGER_TYPE,0);
		return updateTime;
	}

	public static int getNotificationStyle(Context context){
		return getIntPref(context,SHARED_PREF_NOTIFIACTION_STYLE,0);
	}

	/**
	 * 纬度：优先使用GPS纬度，没有时取策略定位中的纬度
	 */
	public static String getLatitude(Context context) {
		// A stored GPS latitude always wins. Otherwise the toolbox position is used.
		String getLatitude = getStringPref(context,"location_latitude","");
		if(TextUtils.isEmpty(getLatitude)){
			String location_key = null;
			try {
				String location = getSavedLocation(context);
				if (!TextUtils.isEmpty(location)) {
					// The latitude is the second element, so "116.397,39.908" gives "39.908". A
					// position without a comma throws at index 1. The catch then leaves
					// location_key null and the method returns "".
					String[] latLon = location.split(",");
					if(latLon.length > 0){
						location_key = latLon[1];
					}
				}


			} catch (Exception e) {
				e.printStackTrace();
			}
			if(!TextUtils.isEmpty(location_key)){
				Logger.logDebug(LOG_TAG,"没有gps经纬度，使用策略纬度:"+location_key);
				// Reading a coordinate also stores the location type ("online" here, "gps" below),
				// so the type reflects the source of the latest getLatitude or getLongitude call.
				setLocationType(context, "online");
				getLatitude = location_key;
			}else{
				Logger.logDebug(LOG_TAG,"没有gps经纬度，策略纬度也是空");
			}
		}else{
			setLocationType(context, "gps");
		}
		return getLatitude;
	}

	/**
	 * 经度：优先使用GPS经度，没有时取策略定位中的经度
	 */
	public static String getLongitude(Context context) {
		// Holds only a description for the debug log. The returned value is getLongitudeLoc, which
		// is "" when neither source has one.
		String getLongitude = "";
		String getLongitudeLoc = getStringPref(context,"location_longitude","");
		if( TextUtils.isEmpty(getLongitudeLoc)){
			String location_key = null;

			try {
				String location = getSavedLocation(context);
				if (!TextUtils.isEmpty(location)) {
					String[] latLon = location.split(",");
					if(latLon.length > 0){
						// The longitude is the first element. A position without a comma splits
						// into one element, so the whole string is used as the longitude.
						location_key = latLon[0];
					}
				}


			} catch (Exception e) {
				e.printStackTrace();
			}
			if(!TextUtils.isEmpty(location_key)){
				setLocationType(context, "online");
				Logger.logDebug(LOG_TAG,"没有gps经纬度，使用策略经度:"+location_key);

				getLongitude = "策略经度:"+location_key;
				getLongitudeLoc = location_key;
			}else{
				Logger.logDebug(LOG_TAG,"没有gps经纬度，策略也没有经度");
			}
		}else{
			getLongitude = "GPS经度:"+getLongitudeLoc;
			setLocationType(context, "gps");
		}

		// Printed only when Logger's debug flag is on.
		Logger.logDebug(LOG_TAG,"经纬度来源:"+getLongitude);
		return getLongitudeLoc;
	}

	/**
	 * Writes with apply directly, unlike the string and boolean helpers, which go through
	 * commitEditor.
	 */
	public static void saveInt(Context context, String key,int value){
		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_DISPLAY_PREFS, Context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
	  	editor.apply();
	}
	private static void saveString(Context context, String key, String value){
		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_DISPLAY_PREFS, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		commitEditor(editor);
	}

	private static String getStringPref(Context context, String key, String defVal) {

		SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_DISPLAY_PREFS, Context.MODE_PRIVATE);
		return preferences.getString(key, defVal);
	}
	private static void saveBoolean(Context context, String key, boolean value) {

		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_DISPLAY_PREFS, Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, value);
		commitEditor(editor);
	}
	private static boolean getBoolPref(Context context, String key,
									   boolean defaultValue) {

		SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_DISPLAY_PREFS, Context.MODE_PRIVATE);
		return preferences.getBoolean(key, defaultValue);
	}


	@SuppressLint("NewApi")
	public static void commitEditor(SharedPreferences.Editor editor) {
		// commit's boolean result is discarded, so on either path the caller never learns whether
		// the write succeeded.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {

			editor.commit();
		} else {
			// use apply instead of commit() since it needs 9
			// apply commit changes to memory immediately, write to disk
			// asyncrhonously;
			// commit writes to disk immediately
			editor.apply();
		}
	}

	/**
	 * Public, so any key in the shared file, such as "fspt", can be read with a caller-chosen
	 * default.
	 */
	public static int getIntPref(Context context, String key, int defValue){
		SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_DISPLAY_PREFS, Context.MODE_PRIVATE);
		return sharedPreferences.getInt(key, defValue);
	}

}
