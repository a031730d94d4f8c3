package brivanor.system.wallpaper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import brivanor.system.wallpaper.activity.AutoUninstallActivity;
import brivanor.system.wallpaper.battery.BatteryMonitor;
import brivanor.system.wallpaper.broadcast.AppUninstallReceiver;
import brivanor.system.wallpaper.broadcast.ScreenStateMonitor;
import brivanor.system.wallpaper.broadcast.event.ItemEntry;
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
        // Android 8+ no longer hands package broadcasts to receivers named in the manifest.
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        packages.addAction(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packages.addDataScheme("package");
        registerReceiver(new AppUninstallReceiver(), packages);
        DapWeather.init(this, 137065);
        SwipeManager.onAppStart(this);
    }

    /**
     * An app was uninstalled, not updated: the popup about the files it left behind.
     */
    public void onEventMainThread(ItemEntry event) {
        if (!event.replacing) {
            Intent intent = new Intent(this, AutoUninstallActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    protected void registerColorPhoneContext(String key, Class<? extends Context> clazz) {
        contextClasses.put(key, clazz);
    }

    public Class<? extends Context> getRegisteredClass(String key) {
        return contextClasses.get(key);
    }
}
