package com.elvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import brivanor.system.theme.ThemeTestData;
import com.elvodex.ui.SwipeSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu with the left strips turned off before the app starts; the start is made again in the
 * test, after the setting.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeRightSideTest {

    @Before
    public void bridgeServiceBound() {
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
    }

    @Test
    public void withOnlyTheRightSideOnTheMenuTakesOffTheStripsOfAStartShownTwice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the app start of this test showed stays apart.
        List<View> strips = new ArrayList<>(SwipeMenuTest.windows(app));
        SwipeMenuTest.overlayAllowedBeforeTheStart();
        app.getSharedPreferences("swipe_prefs", Context.MODE_PRIVATE).edit().putBoolean("left_trigger_enabled", false).commit();
        SwipeManager.onAppStart(app);
        SwipeManager.getInstance().showTriggerLater(false);
        shadowOf(Looper.getMainLooper()).idle();
        List<View> shown = new ArrayList<>(SwipeMenuTest.windows(app));
        shown.removeAll(strips);
        assertEquals("three right strips and the touch view", 4, shown.size());
        SwipeManager.getInstance().startSwipeListening(SwipeSide.RIGHT);
        shadowOf(Looper.getMainLooper()).idle();
        for (View strip : shown) {
            assertFalse("the open menu leaves no strip on screen", strip.isAttachedToWindow());
        }
    }
}
