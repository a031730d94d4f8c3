/*
 * Reads the cached locations, current conditions and forecast from SQLite tables, each stored as a
 * JSON string in a data column. Each load first prunes rows whose ts is at or before
 * CommonUtils.getTodayStartMillis. Pruning runs only when that cutoff is positive and
 * SharedPrefsUtils.isDayNew is true. The load then reads the data column of the last row the query
 * returns and parses it, through WeatherCache for the two lists and through Gson for the forecast.
 */
package com.calsalin.weather.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calsalin.weather.bean.currentconditions.CurrentCondition;
import com.calsalin.weather.bean.forecasts.Forecast;
import com.calsalin.weather.bean.locations.Location;

import com.google.gson.Gson;

import java.util.List;

import weather.remote.WeatherCache;

public class WeatherCacheReader {

    private static final String logTag = "g";

    private static final String KEY_DATA = "data";

    /**
     * 读取城市。
     *
     */
    public static List loadLocations(Context context, SQLiteDatabase db){
        long startTime = CommonUtils.getTodayStartMillis();
        // 判断是不是需要删除过期的数据
        if((startTime > 0) && SharedPrefsUtils.isDayNew(context)){
            deleteExpiredLocations(db,startTime);
        }

        // Pruning runs before the read, so when it runs, a row at or before the cutoff cannot be
        // the one returned.
        String locationsJsonString = readLatestValue(db, "locations", KEY_DATA);
        return WeatherCache.getInstance(context).parseObjectList(locationsJsonString, Location.class);
    }

    /**
     * 最近一次天气
     *
     */
    public static List loadCurrentConditions(Context context, SQLiteDatabase db){
        long startTime = CommonUtils.getTodayStartMillis();
        // 判断是不是需要删除过期的数据
        if((startTime > 0) && SharedPrefsUtils.isDayNew(context)){
            deleteExpiredCurrentConditions(db,startTime);
        }

        String currentConditionsJsonString = readLatestValue(db, "currentconditions", KEY_DATA);
        return WeatherCache.getInstance(context).parseObjectList(currentConditionsJsonString, CurrentCondition.class);
    }

    /**
     * 读取天气预报
     *
     */
    public static Forecast loadForecast(Context context, SQLiteDatabase db){
        long startTime = CommonUtils.getTodayStartMillis();
        // 判断是不是需要删除过期的数据
        if((startTime > 0) && SharedPrefsUtils.isDayNew(context)){
            deleteExpiredForecasts(db, startTime);
        }

        String forecastJsonString = readLatestValue(db, "forecasts", KEY_DATA);
        // Gson maps the JSON straight onto Forecast; an empty table hands it an empty string.
        Gson gson = new Gson();
        return gson.fromJson(forecastJsonString, Forecast.class);
    }

    public static void deleteExpiredLocations(SQLiteDatabase db,long startTime){
        // The cutoff is a bound parameter of "ts<=?", so a row exactly at the cutoff is deleted
        // too. The two log messages only tell whether any row was removed.
        if(deleteRows(db,"locations","ts<=?", String.valueOf(startTime))>0){
            Logger.logDebug(logTag,"\u5220\u9664Locations\u8fc7\u671f\u6570\u636e\u6210\u529f");
        }else{
            Logger.logDebug(logTag,"\u5220\u9664Locations\u8fc7\u671f\u6570\u636e\u5931\u8d25");
        }
    }


    public static void deleteExpiredCurrentConditions(SQLiteDatabase db,long startTime){
        if(deleteRows(db,"currentconditions", "ts<=?", String.valueOf(startTime))>0){
            Logger.logDebug(logTag,"\u5220\u9664CurrentCondition\u8fc7\u671f\u6570\u636e\u6210\u529f");
        }else{
            Logger.logDebug(logTag,"\u5220\u9664CurrentCondition\u8fc7\u671f\u6570\u636e\u5931\u8d25");
        }
    }


    public static void deleteExpiredForecasts(SQLiteDatabase db,long startTime){
        if(deleteRows(db,"forecasts", "ts<=?", String.valueOf(startTime))>0){
            Logger.logDebug(logTag,"\u5220\u9664Forecast\u8fc7\u671f\u6570\u636e\u6210\u529f");
        }else{
            Logger.logDebug(logTag,"\u5220\u9664Forecast\u8fc7\u671f\u6570\u636e\u5931\u8d25");
        }
    }

    /**
     * 获得表中最后一条记录的指定列的值
     *
     */
    private static String readLatestValue(SQLiteDatabase db, String tableName, String columnValue) {
        //指针模式，取最后一条，获得数据结果
        Cursor cursor = db.query(tableName,null,null,null,null,null,null);
        // Stays empty when the table has no rows.
        String result = "";
        try {
            // moveToFirst is true when the cursor has at least one row, so isEmpty is true exactly
            // when rows exist.
            boolean isEmpty  = cursor.moveToFirst();
            if (isEmpty) {
                // Each pass moves to the same last row and reads the same value. The result is the
                // last row in the order the query, which has no ORDER BY, returns.
                for (int i = 0; i < cursor.getCount(); i++) {
                    if (cursor.moveToLast()) {
                        result = cursor.getString(cursor.getColumnIndex(columnValue));
                    }
                }
            }
        } finally {
            // The finally block closes the cursor even when reading throws.
            cursor.close();
        }
        return result;
    }

    /**
    * 删除表的记录，返回删除的记录数
    *
    */
    private static int deleteRows(SQLiteDatabase db, String tableName, String whereClause, String value){
        // Returns the row count SQLiteDatabase.delete reports for the where clause with its single
        // bound value.
        return db.delete(tableName, whereClause, new String[]{value});
    }
}
