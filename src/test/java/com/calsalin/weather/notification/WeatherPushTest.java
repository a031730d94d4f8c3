package com.calsalin.weather.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import brivanor.system.theme.ThemeTestData;
import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.bean.forecasts.ForecastsDailyForecasts;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import julia.color.phone.shine.wallpaper.R;
import localserver.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherPushTest {

    @Before
    public void bridgeServiceBound() {
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
    }

    private static String day(long epoch, double max, double min) {
        return "{\"EpochDate\":" + epoch + ",\"Temperature\":{\"Maximum\":{\"Value\":" + max + "},\"Minimum\":{\"Value\":" + min + "}},"
                + "\"Day\":{\"Icon\":2,\"Rain\":{\"Value\":0.5}}}";
    }

    private static View posted(Application app, NotificationManager manager) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (shadowOf(manager).getNotification(100) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return shadowOf(manager).getNotification(100).contentView.apply(app, new FrameLayout(app));
    }

    @Test
    public void tomorrowsPushShowsTheCityAndTomorrowsTemperaturesAndAChangeInFahrenheit() throws Exception {
        String data = "{\"locations\":[{\"Key\":\"k7\",\"LocalizedName\":\"Lakeside\",\"Latitude\":51.5,\"Longitude\":-0.1}],"
                + "\"currentconditions\":{\"k7\":[{\"EpochTime\":1700000000,\"WeatherText\":\"Cloudy\",\"WeatherIcon\":7,\"IsDayTime\":true,"
                + "\"Temperature\":{\"Metric\":{\"Value\":12.0}},\"RelativeHumidity\":80,"
                + "\"Wind\":{\"Direction\":{\"English\":\"S\"},\"Speed\":{\"Metric\":{\"Value\":8.0}}}}]},"
                + "\"forecasts\":{\"k7\":{\"DailyForecasts\":[" + day(1700000000L, 50, 41) + "," + day(1700086400L, 61, 45) + "]}}}";
        File file = File.createTempFile("weather", ".json");
        Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
        WeatherServer server = WeatherServer.start(file, 18322);
        try {
            Application app = RuntimeEnvironment.getApplication();
            SharedPrefsUtils.setLatitude(app, "51.49");
            SharedPrefsUtils.setLongitude(app, "-0.12");
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

            new WeatherNotificationPoster(app).refreshWeather("3");
            View shown = posted(app, manager);
            assertEquals("Lakeside", text(shown, R.id.dap_weather_notification_local_tv));
            assertEquals(app.getString(R.string.weather_notifaction_info_next_day), text(shown, R.id.dap_weather_notification_info_tv));
            assertEquals("in Celsius", "16°/7°", text(shown, R.id.dap_weather_notification_temperature_tv));
            assertEquals("1", SharedPrefsUtils.getPushNextDay(app));

            // Push style 1 shows tomorrow's rise of 6 °C as its size in °F.
            manager.cancelAll();
            SharedPrefsUtils.setNotificationStyle(app, 1);
            SharedPrefsUtils.setChangeShow(app, false);
            new WeatherNotificationPoster(app).refreshWeather("2");
            assertEquals("10.8°", text(posted(app, manager), R.id.dap_weather_notification_updown_temperature_tv));
        } finally {
            server.stop();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aTemperatureChangeIsWorthAPushFromFourDegreesCelsius() {
        WeatherNotificationPoster poster = new WeatherNotificationPoster(RuntimeEnvironment.getApplication());
        Gson gson = new Gson();
        ForecastsDailyForecasts today = gson.fromJson(day(0, 70, 50), ForecastsDailyForecasts.class);

        assertEquals("3 °C warmer", "", poster.buildTemperatureChangeText(today, gson.fromJson(day(1, 76, 50), ForecastsDailyForecasts.class)));
        assertTrue(poster.buildTemperatureChangeText(today, gson.fromJson(day(1, 78, 50), ForecastsDailyForecasts.class)).endsWith("warmer"));
        assertTrue("the minimum counts when the maximum holds",
                poster.buildTemperatureChangeText(today, gson.fromJson(day(1, 70, 42), ForecastsDailyForecasts.class)).endsWith("colder"));
        assertEquals("no tomorrow", "", poster.buildTemperatureChangeText(today, null));

        SharedPrefsUtils.setChangeShow(RuntimeEnvironment.getApplication(), false);
        String fahrenheit = poster.buildTemperatureChangeText(today, gson.fromJson(day(1, 79, 50), ForecastsDailyForecasts.class));
        assertTrue("a rise of 9 °F reads 9 in Fahrenheit: " + fahrenheit, fahrenheit.startsWith("Tomorrow gets 9"));
    }
}
