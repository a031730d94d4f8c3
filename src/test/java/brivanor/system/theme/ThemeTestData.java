package brivanor.system.theme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.Map;

import brivanor.system.theme.dao.ThemeDatabase;

/**
 * Sets up what the theme code gets from Android and the theme server in a real run.
 */
public class ThemeTestData {

    /**
     * Hands a catalogue to ThemeManager as the theme server's answer does.
     */
    public static void load(String catalogueJson) {
        try {
            forgetCatalogue();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ThemeManager.applyThemeJson(catalogueJson);
    }

    /**
     * Forgets the catalogue an earlier test in this JVM loaded, as a fresh process would.
     */
    public static void forgetCatalogue() throws ReflectiveOperationException {
        for (String name : new String[]{"themeCategories", "topicCategories"}) {
            Field field = ThemeManager.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
        Field updated = ThemeManager.class.getDeclaredField("lastUpdateTime");
        updated.setAccessible(true);
        updated.setLong(null, 0L);
        // The local theme database is opened again by the app of the running test.
        Field session = ThemeDatabase.class.getDeclaredField("daoSession");
        session.setAccessible(true);
        session.set(null, null);
    }

    /**
     * Android binds the app's own settings service when it is asked to; Robolectric needs telling.
     * Every test that starts the app calls this first, since the app, or a request an earlier
     * test's app left running, may have asked before.
     */
    public static void bindBridgeService(Application app) {
        ServiceController<ThemeBridgeService> service = Robolectric.buildService(ThemeBridgeService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ThemeBridgeService.class),
                service.get().onBind(null));
        // A bind that the app asked for before this was handed no binder (Android would hand it the
        // service); such binds are dropped before the service starts.
        for (int stale = 0; stale < 10; stale++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                break;
            } catch (NullPointerException e) {
                // Only the settings connection handed no binder is this host's; any other is a fault.
                if (!RemoteSettingConnection.class.getName().equals(e.getStackTrace()[0].getClassName())) {
                    throw e;
                }
            }
        }
        service.create();
    }
}
