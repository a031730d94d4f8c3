package weather.remote;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.calsalin.weather.R;
import com.calsalin.weather.base.CommonUtils;
import com.calsalin.weather.base.ServerConfig;
import com.calsalin.weather.base.WeatherDatabaseHelper;
import com.calsalin.weather.bean.forecasts.Forecast;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import brivanor.system.wallpaper.helper.FileUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The weather API client: finds the location of a position, then its current conditions and daily
 * forecasts by location key, from the weather server: the one the app's settings name
 * (res/values/config.xml, weather_api_url), else ServerConfig.BASE_URL. Requests run in the
 * background and answer on the main thread (null when the request fails); each raw answer is also
 * kept in the database for the offline path.
 */
public class WeatherCache {
    private static WeatherCache instance;
    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public interface ListCallback {
        void onResult(List dataList);
    }

    public interface ForecastCallback {
        void onResult(Object dataObj);
    }

    private WeatherCache(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WeatherCache getInstance(Context context) {
        if (instance == null) {
            instance = new WeatherCache(context);
        }
        return instance;
    }

    public void searchLocations(String latitude, String longitude, final ListCallback callback) {
        request("locations/v1/cities/geoposition/search.json?q=" + latitude + "," + longitude, "locations", new Parser() {
            @Override
            public Object parse(String json) {
                // One location comes back; it is kept and delivered as a list of one.
                String list = "[" + json + "]";
                store("locations", list);
                return parseObjectList(list, com.calsalin.weather.bean.locations.Location.class);
            }
        }, callback, null);
    }

    public void fetchCurrentConditions(String locationKey, ListCallback callback) {
        request("currentconditions/v1/" + locationKey + ".json?details=true", "currentconditions", new Parser() {
            @Override
            public Object parse(String json) {
                store("currentconditions", json);
                return parseObjectList(json, com.calsalin.weather.bean.currentconditions.CurrentCondition.class);
            }
        }, callback, null);
    }

    public void fetchForecasts(String locationKey, String days, ForecastCallback callback) {
        request("forecasts/v1/daily/" + days + "day/" + locationKey + ".json?details=true", "forecasts", new Parser() {
            @Override
            public Object parse(String json) {
                store("forecasts", json);
                return gson.fromJson(json, Forecast.class);
            }
        }, null, callback);
    }

    /**
     * The elements of a JSON array, or an empty list for empty or broken text.
     */
    public List parseObjectList(String json, Class elemClass) {
        List list = new ArrayList();
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                list.add(gson.fromJson(array.get(i), elemClass));
            }
        } catch (RuntimeException e) {
            // "" and anything that is not an array give the empty list.
        }
        return list;
    }

    /**
     * The icon of an AccuWeather icon number from the downloaded icon archive, or null.
     */
    public Bitmap loadWeatherIcon(int iconNumber) {
        File icon = new File(iconDir(), iconNumber + ".png");
        return icon.exists() ? BitmapFactory.decodeFile(icon.getPath()) : null;
    }

    /**
     * Fetches the icon archive (weather_icons.zip: one PNG per icon number) into the app's files,
     * in the background.
     */
    public void downloadWeatherArchive() {
        final String url = baseUrl() + "weather_icons.zip";
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    ZipInputStream zip = new ZipInputStream(response.body().byteStream());
                    for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                        File file = new File(iconDir(), new File(entry.getName()).getName());
                        if (!entry.isDirectory() && file.getName().endsWith(".png")) {
                            FileUtils.safeCreateNewFile(file);
                            copyEntry(zip, file);
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, "weather-icons").start();
    }

    private static void copyEntry(InputStream zip, File file) throws IOException {
        java.io.FileOutputStream out = new java.io.FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = zip.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
        }
    }

    private String baseUrl() {
        String configured = context.getString(R.string.weather_api_url);
        return configured.isEmpty() ? ServerConfig.BASE_URL : configured;
    }

    private File iconDir() {
        return new File(context.getFilesDir(), "weather_icons");
    }

    private interface Parser {
        Object parse(String json);
    }

    private void request(String path, final String table, final Parser parser, final ListCallback listCallback, final ForecastCallback forecastCallback) {
        String separator = path.contains("?") ? "&" : "?";
        final Request request = new Request.Builder()
                .url(baseUrl() + path + separator + "language=" + CommonUtils.getLanguageCode())
                .build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                try (Response response = client.newCall(request).execute()) {
                    if (response.isSuccessful()) {
                        result = parser.parse(response.body().string());
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
                final Object answer = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listCallback != null) {
                            listCallback.onResult((List) answer);
                        } else {
                            forecastCallback.onResult(answer);
                        }
                    }
                });
            }
        }, "weather-" + table).start();
    }

    /**
     * Keeps the raw answer with its time, as the newest row of its table.
     */
    private void store(String table, String json) {
        ContentValues values = new ContentValues();
        values.put("data", json);
        values.put("ts", System.currentTimeMillis());
        WeatherDatabaseHelper.getInstance(context).getWritableDatabase().insert(table, null, values);
    }
}
