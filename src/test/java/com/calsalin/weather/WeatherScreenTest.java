package com.calsalin.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import brivanor.system.theme.ThemeTestData;
import com.calsalin.weather.base.CommonUtils;
import com.calsalin.weather.base.ExpressionCalculator;
import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.base.WeatherDatabaseHelper;
import com.calsalin.weather.service.WeatherPushService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import localserver.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherScreenTest {
    private WeatherServer server;

    private static String day(long epoch, double max, double min) {
        return "{\"EpochDate\":" + epoch + ",\"Temperature\":{\"Maximum\":{\"Value\":" + max + "},\"Minimum\":{\"Value\":" + min + "}},"
                + "\"Day\":{\"Icon\":1,\"Rain\":{\"Value\":0.1}},\"MobileLink\":\"http://127.0.0.1/f?d=" + epoch + "\"}";
    }

    @Before
    public void startServer() throws Exception {
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            days.append(i == 0 ? "" : ",").append(day(1700000000L + i * 86400L, 70 + i, 50 + i));
        }
        String data = "{\"locations\":["
                + "{\"Key\":\"far\",\"LocalizedName\":\"Farville\",\"EnglishName\":\"Farville\",\"Latitude\":10.0,\"Longitude\":10.0},"
                + "{\"Key\":\"k1\",\"LocalizedName\":\"Springfield\",\"EnglishName\":\"Springfield\",\"Latitude\":40.7,\"Longitude\":-74.0}],"
                + "\"currentconditions\":{\"k1\":[{\"EpochTime\":1700000000,\"WeatherText\":\"Sunny\",\"WeatherIcon\":1,\"IsDayTime\":true,"
                + "\"Temperature\":{\"Metric\":{\"Value\":21.4}},\"RelativeHumidity\":55,"
                + "\"Wind\":{\"Direction\":{\"English\":\"NW\"},\"Speed\":{\"Metric\":{\"Value\":16.1}}},\"MobileLink\":\"http://127.0.0.1/c?k=k1\"}]},"
                + "\"forecasts\":{\"k1\":{\"DailyForecasts\":[" + days + "]}}}";
        File file = File.createTempFile("weather", ".json");
        Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
        server = WeatherServer.start(file, 18322);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void weatherScreenShowsTheCityTemperatureAndForecastOfThePosition() throws Exception {
        // The app started the module at launch; its settings point the weather API at the stand-in.
        SharedPrefsUtils.setLatitude(RuntimeEnvironment.getApplication(), "40.69");
        SharedPrefsUtils.setLongitude(RuntimeEnvironment.getApplication(), "-73.98");
        SharedPrefsUtils.setChangeShow(RuntimeEnvironment.getApplication(), true);
        // The push service fetches the icon archive when it starts, as it does at launch.
        Robolectric.buildService(WeatherPushService.class).create().startCommand(0, 1);
        File icon = new File(RuntimeEnvironment.getApplication().getFilesDir(), "weather_icons/1.png");
        for (long end = System.currentTimeMillis() + 10000; !icon.exists() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
        }

        DapWeatherActivity activity = Robolectric.buildActivity(DapWeatherActivity.class).setup().get();
        TextView city = activity.findViewById(R.id.dap_weather_layout_city_tv);
        LinearLayout forecast = activity.findViewById(R.id.dap_weather_layout_weather_listview);
        long deadline = System.currentTimeMillis() + 20000;
        while ((city.getVisibility() != View.VISIBLE || forecast.getChildCount() == 0) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        assertEquals("Springfield", city.getText().toString());
        assertTrue("the content shows on a narrow screen", city.isShown());
        assertNotNull(((ImageView) activity.findViewById(R.id.dap_weather_layout_weather_icon_iv)).getDrawable());
        assertEquals("21°", ((TextView) activity.findViewById(R.id.dap_weather_layout_weather_temp_text_tv)).getText().toString());
        assertEquals("Sunny", ((TextView) activity.findViewById(R.id.dap_weather_layout_weather_text_tv)).getText().toString());
        assertEquals("the arrow points north-west", 315f, activity.findViewById(R.id.dap_weather_layout_wind_iv).getRotation(), 0);
        assertEquals(6, forecast.getChildCount());
        try (Cursor rows = WeatherDatabaseHelper.getInstance(activity).getReadableDatabase().rawQuery("SELECT data FROM currentconditions", null)) {
            assertTrue("a cached copy is kept for the offline path", rows.moveToFirst());
        }

        // With the server down the screen shows that copy instead of loading for good.
        server.stop();
        server = null;
        DapWeatherActivity offline = Robolectric.buildActivity(DapWeatherActivity.class).setup().get();
        TextView offlineCity = offline.findViewById(R.id.dap_weather_layout_city_tv);
        for (long end = System.currentTimeMillis() + 10000; !offlineCity.isShown() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("Springfield", offlineCity.getText().toString());
        assertEquals(View.GONE, offline.findViewById(R.id.dap_weather_layout_load_iv).getVisibility());
    }

    @Test
    public void temperatureDifferencesAreCalculatedWithBracketsAndNegatives() {
        ExpressionCalculator calculator = new ExpressionCalculator();
        assertEquals(4.0, calculator.calculate("(12.0)-(8.0)="), 1e-9);
        assertEquals(-8.0, calculator.calculate("(-3.0)-(5.0)="), 1e-9);
        assertEquals(14.0, calculator.calculate("2+3*4="), 1e-9);
        assertEquals(20.0, calculator.calculate("(2+3)*4="), 1e-9);
        assertNull(calculator.calculate("2+*3="));
        assertNull("no end marker", calculator.calculate("2+3"));
    }

    @Test
    public void onlyTheCurrentDayOfTheForecastIsLabelledToday() {
        String today = RuntimeEnvironment.getApplication().getString(R.string.weather_notifaction_info);
        long now = System.currentTimeMillis() / 1000;
        assertEquals(today, CommonUtils.getLocalizedDayName(RuntimeEnvironment.getApplication(), String.valueOf(now)));
        assertNotEquals("a week on is the same weekday only", today,
                CommonUtils.getLocalizedDayName(RuntimeEnvironment.getApplication(), String.valueOf(now + 7 * 86400)));
    }
}
