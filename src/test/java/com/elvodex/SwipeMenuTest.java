package com.elvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.elvodex.init.SwipeInitializer;
import com.elvodex.quicksettings.item.Item;
import com.elvodex.ui.CurveGridView;
import com.elvodex.ui.SlideMenuView;
import com.elvodex.ui.SwipeTriggerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuTest {

    private static List<View> windows(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    private static List<String> tags(CurveGridView grid) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            tags.add(String.valueOf(((Item) grid.getAdapter().getItem(i)).getTag()));
        }
        return tags;
    }

    @Test
    public void swipeFromTheLeftStripOpensTheFanMenuWhoseToolsSwitchWifiAndBrightness() {
        Application app = RuntimeEnvironment.getApplication();
        // The user allows drawing over other apps; the menu starts as it does at launch.
        ShadowSettings.setCanDrawOverlays(true);
        SwipeInitializer.init(app);
        shadowOf(Looper.getMainLooper()).idle();

        SwipeTriggerView strip = null;
        for (View window : windows(app)) {
            if (window instanceof SwipeTriggerView && strip == null) {
                strip = (SwipeTriggerView) window;
            }
        }
        assertNotNull("edge strips are shown", strip);
        for (View window : windows(app)) {
            assertEquals("no menu before the swipe", null, window.findViewById(R.id.slide_menu_view));
        }

        long down = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 2, 400, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 120, 400, 0));
        shadowOf(Looper.getMainLooper()).idle();

        SlideMenuView menu = null;
        for (View window : windows(app)) {
            if (window.findViewById(R.id.slide_menu_view) != null) {
                menu = window.findViewById(R.id.slide_menu_view);
            }
        }
        assertNotNull("the fan menu is open", menu);
        CurveGridView recent = menu.findViewById(R.id.recent_curve_grid_view);
        CurveGridView favorites = menu.findViewById(R.id.favorite_curve_grid_view);
        CurveGridView tools = menu.findViewById(R.id.tools_curve_grid_view);
        assertTrue(tags(recent).toString(), tags(recent).contains(app.getPackageName()) || !tags(recent).isEmpty());
        assertTrue(tags(favorites).toString(), tags(favorites).contains("favorite_app_add"));
        assertTrue(tags(tools).toString(), tags(tools).contains("wifi") && tags(tools).contains("brightness"));
        assertEquals(View.VISIBLE, menu.getVisibility());

        // The module keeps the context it was started with; the device state is read through it.
        Context started = SwipeManager.getInstance().getContext();
        WifiManager wifi = (WifiManager) started.getSystemService(Context.WIFI_SERVICE);
        boolean wifiWasOn = wifi.isWifiEnabled();
        tap(tools, "wifi");
        assertEquals(!wifiWasOn, wifi.isWifiEnabled());

        ContentResolver resolver = started.getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);
        tap(tools, "brightness");
        assertEquals("full brightness steps to automatic", Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
                Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        tap(tools, "brightness");
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals("then to 20 %", 51, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
    }

    private static void tap(CurveGridView grid, String tag) {
        int position = tags(grid).indexOf(tag);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
