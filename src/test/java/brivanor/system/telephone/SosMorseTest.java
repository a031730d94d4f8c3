package brivanor.system.telephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import brivanor.system.telephone.flashlight.CallThemeManager;
import brivanor.system.theme.ThemeTestData;
import brivanor.system.wallpaper.event.FlaggedItem;
import brivanor.system.wallpaper.event.ToggleLightEvent;
import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class SosMorseTest {

    @Before
    public void bridgeServiceBound() {
        ThemeTestData.bindBridgeService(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        FlashState.setState(0);
        FlashState.setSosFlag(false);
    }

    /**
     * Lit periods of one pass of "sos", in ms, and the dark gaps between them.
     */
    @Test
    public void sosFlashesThreeDotsThreeDashesThreeDotsWithLetterGaps() throws Exception {
        final LegacyFlashlight flashlight = LegacyFlashlight.initInstance();
        FlashState.setState(2);
        Thread sender = new Thread(new Runnable() {
            @Override
            public void run() {
                flashlight.sendSOS("sos");
            }
        });
        sender.start();

        List<Long> changes = new ArrayList<>();
        boolean lit = false;
        long start = System.nanoTime();
        while (changes.size() < 18 && System.nanoTime() - start < 15_000_000_000L) {
            if (flashlight.torchOn != lit) {
                lit = flashlight.torchOn;
                changes.add((System.nanoTime() - start) / 1_000_000);
            }
            Thread.sleep(5);
        }
        stop();
        sender.join(5000);

        assertEquals("nine flashes", 18, changes.size());
        StringBuilder pattern = new StringBuilder();
        for (int i = 0; i < 18; i += 2) {
            long on = changes.get(i + 1) - changes.get(i);
            pattern.append(on < 300 ? '.' : '-');
            assertTrue("flash " + on + " ms", on > 120 && on < 560);
        }
        assertEquals("...---...", pattern.toString());
        long gapAfterS = changes.get(6) - changes.get(5);
        long gapInsideS = changes.get(2) - changes.get(1);
        assertTrue("letters are set apart: " + gapAfterS + " vs " + gapInsideS, gapAfterS > gapInsideS + 500);
    }

    public static class ToolbarWatcher {
        final CountDownLatch told = new CountDownLatch(1);

        public void onEventAsync(FlaggedItem item) {
            told.countDown();
        }
    }

    @Test
    public void theLockScreenTorchButtonTellsTheToolbarWithItsClickSoundOn() throws Exception {
        CallThemeManager.getInstance();
        ToolbarWatcher toolbar = new ToolbarWatcher();
        EventBus.getDefault().register(toolbar);
        try {
            EventBus.getDefault().post(new ToggleLightEvent());
            assertTrue(toolbar.told.await(5, TimeUnit.SECONDS));
        } finally {
            EventBus.getDefault().unregister(toolbar);
            EventBus.getDefault().post(new ToggleLightEvent());
        }
    }
}
