package com.elvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.widget.GridView;
import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import brivanor.system.theme.ThemeTestData;
import com.elvodex.adapter.AppItem;
import com.elvodex.util.FavoriteStore;
import com.elvodex.quicksettings.item.Item;
import com.elvodex.ui.CurveGridView;
import com.elvodex.ui.SlideMenuView;
import com.elvodex.ui.SwipeTriggerView;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuTest {

    @Before
    public void bridgeServiceBound() {
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
    }

    static List<View> windows(Context context) {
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

    /**
     * The user has allowed drawing over other apps before this app starts; the menu and its store
     * are process-wide, so the app start of this test makes them anew.
     */
    @BeforeClass
    public static void overlayAllowedBeforeTheStart() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        for (Class<?> single : new Class<?>[]{SwipeManager.class, FavoriteStore.class}) {
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private static void install(Application app, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }

    private static SlideMenuView openMenu(Application app) {
        SwipeTriggerView strip = null;
        for (View window : windows(app)) {
            if (window instanceof SwipeTriggerView && strip == null) {
                strip = (SwipeTriggerView) window;
            }
        }
        assertNotNull("edge strips are shown", strip);
        assertTrue("the strip is on screen", strip.isAttachedToWindow());
        long down = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 2, 400, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 120, 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
        for (View window : windows(app)) {
            if (window.findViewById(R.id.slide_menu_view) != null && window.isAttachedToWindow()) {
                return window.findViewById(R.id.slide_menu_view);
            }
        }
        return null;
    }

    @Test
    public void swipeFromTheLeftStripOpensTheFanMenuWhoseArcsLaunchAddDeleteAndSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        for (String pkg : new String[]{"com.example.a", "com.example.b", "com.example.c"}) {
            install(app, pkg);
        }
        FavoriteStore.getInstance().setRecentApps(new ArrayList<>(Arrays.asList("com.example.a", "com.example.gone")));
        FavoriteStore.getInstance().setFavoriteApps(new ArrayList<String>());
        FavoriteStore.getInstance().setFirstShow(false);
        shadowOf(Looper.getMainLooper()).idle();
        for (View window : windows(app)) {
            assertEquals("no menu before the swipe", null, window.findViewById(R.id.slide_menu_view));
            if (window instanceof SwipeTriggerView) {
                WindowManager.LayoutParams strip = ((SwipeTriggerView) window).getWindowParams();
                assertTrue("edge strips are thin", Math.min(strip.width, strip.height) <= 16 * app.getResources().getDisplayMetrics().density);
            }
        }

        SlideMenuView menu = openMenu(app);
        assertNotNull("the fan menu is open", menu);
        CurveGridView recent = menu.findViewById(R.id.recent_curve_grid_view);
        CurveGridView favorites = menu.findViewById(R.id.favorite_curve_grid_view);
        CurveGridView tools = menu.findViewById(R.id.tools_curve_grid_view);
        assertEquals("an uninstalled app is left out", Arrays.asList("com.example.a"), tags(recent));
        assertTrue(tags(favorites).toString(), tags(favorites).contains("favorite_app_add"));
        assertTrue(tags(tools).toString(), tags(tools).contains("wifi") && tags(tools).contains("brightness"));
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertTrue(tags(tools).toString(), tools.getAdapter().getCount() > 6);
        assertEquals("an arc lays out all its items, up to nine", tools.getAdapter().getCount(), tools.getChildCount());

        // Back closes the menu. In touch mode no view in it has focus, so the window's root hands the key on.
        ViewGroup root = (ViewGroup) menu.getRootView();
        root.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (root.findFocus() != null) {
            root.findFocus().clearFocus();
        }
        assertEquals(null, root.findFocus());
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse("back closes the menu", root.isAttachedToWindow());

        // "+" picks a favourite; it shows in the next menu and a long press lets it be deleted.
        menu = openMenu(app);
        favorites = menu.findViewById(R.id.favorite_curve_grid_view);
        tap(favorites, "favorite_app_add");
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        GridView apps = picker.findViewById(R.id.favorite_app_grid);
        for (int i = 0; i < apps.getAdapter().getCount(); i++) {
            if (!"com.example.a".equals(((AppItem) apps.getAdapter().getItem(i)).packageName)) {
                apps.performItemClick(null, i, i);
            }
        }
        picker.findViewById(R.id.favorite_ok).performClick();
        assertEquals(Arrays.asList("com.example.b", "com.example.c"), FavoriteStore.getInstance().getFavoriteApps());
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        menu = openMenu(app);
        favorites = menu.findViewById(R.id.favorite_curve_grid_view);
        int position = tags(favorites).indexOf("com.example.b");
        View item = favorites.getChildAt(position);
        long down = SystemClock.uptimeMillis();
        int x = item.getLeft() + item.getWidth() / 2;
        int y = item.getTop() + item.getHeight() / 2;
        favorites.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View other = favorites.getChildAt(tags(favorites).indexOf("com.example.c"));
        assertEquals("a long press shows the delete icons", View.VISIBLE, other.findViewById(R.id.del_icon).getVisibility());
        // b, held, then dragged onto the trash in the menu's corner, is deleted.
        favorites.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, 1, favorites.getHeight() - 1, 0));
        favorites.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 1, favorites.getHeight() - 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("com.example.c"), FavoriteStore.getInstance().getFavoriteApps());
        while (shadowOf(app).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(favorites, "com.example.c");
        assertEquals("in edit mode a tap starts no app", null, shadowOf(app).getNextStartedActivity());
        favorites.getChildAt(tags(favorites).indexOf("com.example.c")).findViewById(R.id.del_icon).performClick();
        assertTrue(FavoriteStore.getInstance().getFavoriteApps().isEmpty());
        // A tap away from the arc ends edit mode.
        favorites.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_DOWN, favorites.getWidth() - 1, 1, 0));
        favorites.dispatchTouchEvent(MotionEvent.obtain(down, down + 250, MotionEvent.ACTION_UP, favorites.getWidth() - 1, 1, 0));
        assertFalse(favorites.isEditModeActive());

        tap(recent(menu), "com.example.a");
        assertEquals("com.example.a", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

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

        // The screen going off closes the menu, and the strips come back.
        View menuRoot = openMenu(app).getRootView();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(menuRoot.isAttachedToWindow());
        assertNotNull(openMenu(app));
    }

    private static CurveGridView recent(SlideMenuView menu) {
        return menu.findViewById(R.id.recent_curve_grid_view);
    }

    private static void tap(CurveGridView grid, String tag) {
        int position = tags(grid).indexOf(tag);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
