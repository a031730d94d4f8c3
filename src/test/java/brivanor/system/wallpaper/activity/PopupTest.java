package brivanor.system.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.battery.BatteryMonitor;
import brivanor.system.wallpaper.battery.BatteryUsageManager;

@RunWith(RobolectricTestRunner.class)
public class PopupTest {

    @Test
    public void anUninstallOpensTheResiduePopupWhichDropsItsLoadingTipWhenNoAdComes() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("an update is no uninstall", shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        shadowOf(Looper.getMainLooper()).idle();
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(AutoUninstallActivity.class.getName(), popup.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(AutoUninstallActivity.class, popup).setup().get();
        assertNotEquals(View.VISIBLE, shown.findViewById(R.id.layout_loading_tip).getVisibility());
    }

    @Test
    public void unpluggingTheChargerShowsTheTimeLeftAtTheCurrentLevel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Process-wide singletons that an earlier test's app may hold.
        for (Class<?> single : new Class<?>[]{BatteryMonitor.class, BatteryUsageManager.class}) {
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        BatteryMonitor.getInstance(app);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 100));

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(BatteryRemainActivity.class.getName(), popup.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(BatteryRemainActivity.class, popup).setup().get();
        String wifi = ((TextView) shown.findViewById(R.id.tv_time_wifi)).getText().toString();
        assertNotEquals("0H 0m", wifi);
    }
}
