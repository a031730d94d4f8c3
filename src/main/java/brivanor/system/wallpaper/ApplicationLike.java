package brivanor.system.wallpaper;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import brivanor.system.wallpaper.battery.BatteryMonitor;
import brivanor.system.wallpaper.broadcast.ScreenStateMonitor;
import brivanor.system.wallpaper.data.PrefsStore;
import com.calsalin.weather.DapWeather;
import com.elvodex.SwipeManager;
import de.greenrobot.event.EventBus;

/**
 * Base of the app's Application: the shared instance, the registry of the screens and services
 * that other parts open by key, and the start of the app-wide monitors.
 */
public class ApplicationLike extends Application {
    protected static ApplicationLike application;
    protected static AtomicBoolean initialized = new AtomicBoolean(false);

    private final Map<String, Class<? extends Context>> contextClasses = new HashMap<String, Class<? extends Context>>();

    public ApplicationLike() {
        application = this;
    }

    public static ApplicationLike getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // EventBus refuses a subscriber without onEvent methods.
        for (Method method : getClass().getMethods()) {
            if (method.getName().startsWith("onEvent")) {
                EventBus.getDefault().register(this);
                break;
            }
        }
    }

    /**
     * Starts what runs for the whole life of the app: the screen and battery monitors, the
     * weather module and the swipe menu.
     */
    protected void initSuper() {
        if (PrefsStore.getLong("first_install_time", 0) == 0) {
            PrefsStore.setLong("first_install_time", System.currentTimeMillis());
        }
        ScreenStateMonitor.getInstance();
        BatteryMonitor.getInstance(this);
        DapWeather.init(this, 137065);
        SwipeManager.onAppStart(this);
    }

    protected void registerColorPhoneContext(String key, Class<? extends Context> clazz) {
        contextClasses.put(key, clazz);
    }

    public Class<? extends Context> getRegisteredClass(String key) {
        return contextClasses.get(key);
    }
}
