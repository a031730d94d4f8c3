package com.calsalin.weather.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The weather cache database: the raw answers of the weather API, one table per kind, each row
 * with its time.
 */
public class WeatherDatabaseHelper extends SQLiteOpenHelper {
    private static WeatherDatabaseHelper instance;

    private WeatherDatabaseHelper(Context context) {
        super(context, "weather.db", null, 1);
    }

    public static synchronized WeatherDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WeatherDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{"locations", "currentconditions", "forecasts"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT, ts INTEGER)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
