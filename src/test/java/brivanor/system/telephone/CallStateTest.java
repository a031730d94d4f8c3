package brivanor.system.telephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brivanor.system.telephone.flashlight.CallThemeManager;
import brivanor.system.theme.ThemeTestData;
import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.activity.OverlayPermissionActivity2;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.event.CallOffhookEvent;
import brivanor.system.wallpaper.event.CallStartEvent;
import brivanor.system.wallpaper.event.LongTag;
import brivanor.system.wallpaper.event.MediumTag;
import brivanor.system.wallpaper.event.ShortTag;
import de.greenrobot.event.EventBus;
import quaberel.system.telephone.R;

@RunWith(RobolectricTestRunner.class)
public class CallStateTest {
    private final Recorder recorder = new Recorder();
    private ApplicationLike app;

    public static class Recorder {
        final List<String> events = new ArrayList<>();

        public void onEvent(MediumTag tag) {
            events.add("medium " + tag.label + (tag.selected ? " selected" : ""));
        }

        public void onEvent(ShortTag tag) {
            events.add("short " + tag.label + (tag.selected ? " selected" : ""));
        }

        public void onEvent(LongTag tag) {
            events.add("long " + tag.label);
        }

        public void onEvent(CallStartEvent event) {
            events.add("start");
        }

        public void onEvent(CallOffhookEvent event) {
            events.add("offhook");
        }
    }

    @Before
    public void setUp() {
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
        app = ApplicationLike.getInstance();
        CallManager.getInstance().registerCallReceiver();
        EventBus.getDefault().register(recorder);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(recorder);
    }

    /**
     * The phone changes state and the system broadcasts it, as a real call does.
     */
    private List<String> phone(int state, String number) {
        recorder.events.clear();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(state, number);
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return new ArrayList<>(recorder.events);
    }

    @Test
    public void answeredCallGoesFromRingingThroughOffhookToAShortTag() {
        PrefsStore.setLong("first_install_time", 0);
        assertEquals(Arrays.asList("medium 555", "start"), phone(TelephonyManager.CALL_STATE_RINGING, "555"));

        List<String> offhook = phone(TelephonyManager.CALL_STATE_OFFHOOK, "555");
        assertEquals(true, offhook.contains("offhook"));
        assertEquals(offhook.toString(), true, offhook.toString().contains(" selected"));

        List<String> idle = phone(TelephonyManager.CALL_STATE_IDLE, "555");
        assertEquals(2, idle.size());
        assertEquals("short 555", idle.get(1));
        assertEquals(true, idle.get(0).endsWith(" selected"));
        Intent end = shadowOf(app).getNextStartedActivity();
        assertEquals(CallerEndActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("555", end.getStringExtra("phone_number"));
        assertNull("the call-end screen opens once", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theLedBlinksWithTheCallScreenUntilTheCallIsAnswered() throws Exception {
        CallThemeManager.blinkRunning = false;
        PrefsStore.setBoolean("caller_screen_enabled", true);
        PrefsStore.setBoolean("call_flash_enabled", true);
        PrefsStore.setString("selected_flash", "iphone");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.rec_male),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        phone(TelephonyManager.CALL_STATE_RINGING, "888");
        Robolectric.buildActivity(IncomingCallerUiActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(waitFor(true));

        phone(TelephonyManager.CALL_STATE_OFFHOOK, "888");
        assertTrue("answering stops the blink", waitFor(false));
    }

    /** The bus hands the flash events to a background thread. */
    static boolean waitFor(boolean blinking) throws InterruptedException {
        for (int i = 0; i < 100 && CallThemeManager.blinkRunning != blinking; i++) {
            Thread.sleep(20);
        }
        return CallThemeManager.blinkRunning == blinking;
    }

    @Test
    public void missedCallEndsWithALongTagAndRingingShowsTheCallerScreenWhenEnabled() {
        PrefsStore.setBoolean("caller_screen_enabled", true);
        assertEquals(Arrays.asList("medium 777", "start"), phone(TelephonyManager.CALL_STATE_RINGING, "777"));
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(IncomingCallerUiActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("777", shown.getStringExtra("phone_call_number"));

        assertEquals(Arrays.asList("long 777"), phone(TelephonyManager.CALL_STATE_IDLE, "777"));
        assertEquals("the overlay prompt opens after the call", OverlayPermissionActivity2.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
