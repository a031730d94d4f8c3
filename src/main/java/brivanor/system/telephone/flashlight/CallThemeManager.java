/*
 * Singleton that runs the device torch in three modes (steady light, blink and SOS) and keeps the
 * on-screen controls in step with it. EventBus events arrive on async or main threads and set the
 * volatile 0/1 flags lightState, sosState and blinkState. They then call the inner
 * TorchController, which records the mode in FlashState and passes the work to a driver chosen for
 * the platform. After each change a small Runnable is posted to the UI thread to redraw FlashView
 * or StatusView, and refreshUi plays a click and posts a FlaggedItem. The frequency field decides
 * which mode a switch-on starts.
 */
package brivanor.system.telephone.flashlight;

import android.os.Build;

import brivanor.system.telephone.ClickSoundPlayer;
import brivanor.system.telephone.FlashManager;
import brivanor.system.telephone.FlashState;
import brivanor.system.telephone.FlashlightBase;
import brivanor.system.telephone.LegacyFlashlight;
import brivanor.system.telephone.ReleaseCameraEvent;
import brivanor.system.wallpaper.event.FlaggedItem;
import brivanor.system.wallpaper.event.ToggleLightEvent;
import brivanor.system.wallpaper.thread.TaskExecutor;
import de.greenrobot.event.EventBus;

public class CallThemeManager {
    /**
     * Set by a BlinkEvent and cleared two seconds later by ResetFlagsTask.
     */
    public static boolean sosActive;
    /**
     * Read by FlashBlinkThread: while true, each toggle waits 400 ms and the six-toggle loop
     * repeats; while false, the thread toggles six times without pausing and then stops.
     */
    public static boolean blinkRunning;
    private static CallThemeManager instance;
    /**
     * Each UI task that draws the flash screen checks this for null before using it.
     */
    FlashView flashView;
    StatusView statusView;
    /**
     * Toggle state used only by flashLightMonitor and FlashBlinkThread, kept apart from
     * lightState.
     */
    boolean lightOn;
    /**
     * Mode flags hold 0 or 1, and assertTrue counts only exactly 1 as on. They are volatile
     * because handlers on async and main threads write them and UI tasks read them later.
     */
    public volatile int lightState = 0;
    public volatile int sosState = 0;
    public volatile int blinkState = 0;
    /**
     * Zero selects steady light, a positive value selects blink and a negative value selects SOS;
     * FrequencyEvent caps it at 8, while BlinkEvent sets it to 9.
     */
    public volatile int frequency = 0;
    private long pollDelay = 200L;
    private EventBus eventBus = EventBus.getDefault();
    private TorchController torch;

    /**
     * Registering here means the first getInstance call subscribes the singleton to all its
     * handlers; the isRegistered check prevents a second registration.
     */
    private CallThemeManager() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        torch = new TorchController();
    }

    /**
     * Creation happens under the class lock, so concurrent first calls build only one instance and
     * one TorchController.
     */
    public static CallThemeManager getInstance() {
        synchronized (CallThemeManager.class) {
            if (instance == null) {
                instance = new CallThemeManager();
            }
        }
        return instance;
    }

    /**
     * Nulls the bus and the static instance, so the next getInstance builds a fresh manager and
     * driver; this object must not post events afterwards, because eventBus is null.
     */
    public void destroy() {
        eventBus.unregister(this);
        eventBus = null;
        instance = null;
    }

    /**
     * Starts a FlashBlinkThread that toggles the torch through flashLightMonitor until
     * blinkRunning is cleared.
     */
    public void flashFunction() {
        Thread flashThread = new FlashBlinkThread(this);
        if (flashThread.isAlive()) {
            return;
        }
        flashThread.start();
    }

    /**
     * Flips lightOn and the torch together without touching lightState or the UI; FlashBlinkThread
     * reads lightOn right after each call.
     */
    public void flashLightMonitor() {
        if (this.lightOn) {
            this.torch.closeLight();
            this.lightOn = false;
        } else {
            this.torch.openLight();
            this.lightOn = true;
        }
    }

    /**
     * The bitwise OR is positive when any flag is non-zero; for example lightState 0, sosState 1
     * and blinkState 0 give 1, so the light counts as on.
     */
    public boolean getLightStatus() {
        return (this.lightState | this.sosState | this.blinkState) > 0;
    }

    /**
     * A ToggleLightEvent is handled exactly like a ScreenEvent, on the same async thread.
     */
    @SuppressWarnings("unused")
    public void onEventAsync(ToggleLightEvent event) {
        onEventAsync(new ScreenEvent());
    }

    /**
     * Clears the SOS flag in FlashState and releases the camera through the driver, then refreshes
     * the UI; the mode flags of this class stay unchanged.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(ReleaseCameraEvent releaseCameraEvent) {
        FlashState.setSosFlag(false);
        torch.release();
        refreshUi();
    }

    /**
     * When updateOnly is false a click plays first; in both cases a FlaggedItem is posted on the
     * default bus.
     */
    public void syncUpdateToolStatus(boolean updateOnly) {
        if (!updateOnly) {
            ClickSoundPlayer.instance.playClick();
        }
        EventBus.getDefault().post(new FlaggedItem());
    }

    /**
     * Skipped when no status view is attached; otherwise the light and SOS flags are pushed to it
     * on the UI thread.
     */
    private void refreshStatusView() {
        if (statusView != null) {
            TaskExecutor.runOnUiThread(new UiStateUpdateTask(this));
        }
    }

    /**
     * Any value other than 1, such as 0, stops the SOS pattern; either way the button and the SOS
     * indicator are redrawn with the new value.
     */
    private void startSos(int i) {
        this.sosState = i;
        if (this.assertTrue(this.sosState)) {
            this.torch.sendSOSMessage();
        } else {
            this.torch.terminateSOS();
        }
        TaskExecutor.runOnUiThread(new SosStatusRenderTask(this, i));
    }

    /**
     * Main on/off toggle. When everything is off, frequency picks the mode: 0 gives steady light,
     * a positive value gives blink, a negative value gives SOS; for example frequency 3 calls
     * startBlink. When something is on, SOS is stopped if it is active, and otherwise the steady
     * light is closed.
     */
    @SuppressWarnings("unused")
    public void onEventAsync(ScreenEvent screenEvent) {
        boolean isLightOff = !this.getLightStatus();
        if (isLightOff) {
            if (isLightOff) {
                if (this.frequency == 0) {
                    this.setLightState(1);
                } else if (this.frequency > 0) {
                    this.startBlink();
                } else {
                    this.startSos(1);
                }
            }
        } else {
            if (assertTrue(sosState)) {
                this.startSos(0);
                // lightState is cleared directly because startSos(0) has already turned the torch
                // off through terminateSOS.
                this.lightState = 0;
            } else {
                this.setLightState(0);
            }
        }
        refreshUi();
    }

    /**
     * Marks lightState as 1, so the light counts as on and the next toggle closes it through
     * setLightState(0).
     */
    private void startBlink() {
        this.lightState = 1;
        this.torch.blink();
        TaskExecutor.runOnUiThread(new ButtonRenderTask(this));
    }

    /**
     * Sets blinkState, which ScreenLightTask turns into full screen light (1.0) or off (-1.0).
     */
    private void updateSosFlag(int i) {
        this.blinkState = i;
        TaskExecutor.runOnUiThread(new ScreenLightTask(this));
    }

    /**
     * Turns off each active mode (SOS, steady light and screen light) when its flag is exactly 1,
     * then refreshes the UI.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(LightOnEvent lightOnEvent) {
        if (this.assertTrue(this.sosState)) {
            this.startSos(0);
        }
        if (this.assertTrue(this.lightState)) {
            this.setLightState(0);
        }
        if (this.assertTrue(this.blinkState)) {
            this.updateSosFlag(0);
        }
        this.refreshUi();
    }

    /**
     * With n equal to 1 the torch opens, or SOS starts instead when frequency is negative; any
     * other n closes the torch, which also stops blinking. The button is redrawn with n itself.
     */
    final void setLightState(int n) {
        this.lightState = n;
        if (this.assertTrue(this.lightState)) {
            // a negative frequency selects SOS mode
            if (this.frequency < 0) {
                this.startSos(1);
            } else {
                this.torch.openLight();
            }
        } else {
            this.torch.closeLight();
        }
        TaskExecutor.runOnUiThread(new ButtonLevelRenderTask(this, n));
    }

    private void refreshUi() {
        syncUpdateToolStatus(false);
        refreshStatusView();
    }

    /**
     * Order matters: the light is closed and the FlaggedItem posted while eventBus is still set,
     * because destroy nulls it.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(StopEvent stopEvent) {
        this.setLightState(0);
        this.eventBus.post(new FlaggedItem());
        this.destroy();
    }

    /**
     * Switches SOS over. If sosState is not exactly 1, SOS starts whatever lightState is. If it is
     * 1, SOS stops, and when lightState is still 1 the light returns to steady for frequency 0 or
     * to blink otherwise.
     */
    @SuppressWarnings("unused")
    public void onEventAsync(LevelEvent levelEvent) {
        boolean shouldToggleOff = this.sosState == 1;
        boolean shouldSendSos = !shouldToggleOff;
        if (shouldSendSos) {
            if (this.assertTrue(this.lightState)) {
                this.startSos(1);
            } else {
                this.startSos(1);
            }
        }
        if (shouldToggleOff) {
            this.startSos(0);
            if (this.assertTrue(this.lightState)) {
                if (this.frequency == 0) {
                    this.setLightState(1);
                } else {
                    this.startBlink();
                }
            }
        }
        this.refreshUi();
    }

    /**
     * Forces frequency 9 before blink() reads it and starts blinking without changing the mode
     * flags; 2000 ms later ResetFlagsTask sets frequency back to 0.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(BlinkEvent blinkEvent) {
        this.frequency = 9;
        sosActive = true;
        this.torch.blink();
        TaskExecutor.schedule(2000L, new ResetFlagsTask(this));
    }

    /**
     * Toggles the screen light. When it was off, any steady light or SOS is switched off first and
     * blinkState becomes 1; when it was on, blinkState becomes 0 and the torch is left alone.
     */
    @SuppressWarnings("unused")
    public void onEventAsync(SosFlagEvent sosFlagEvent) {
        boolean flag = this.blinkState == 1;
        if (!flag) {
            if (this.assertTrue(this.lightState)) {
                this.setLightState(0);
            }
            if (this.assertTrue(this.sosState)) {
                this.startSos(0);
            }
        }
        this.updateSosFlag(flag ? 0 : 1);
        this.refreshUi();
    }

    @SuppressWarnings("unused")
    public void onEventAsync(FrequencyEvent frequencyEvent) {
        // Only the upper bound is capped: 12 becomes 8, while -3 passes through as it is and later
        // selects SOS.
        this.frequency = Math.min(frequencyEvent.frequencyValue, 8);
        // The running mode is swapped only while the light is on: positive restarts as blink,
        // negative starts SOS, zero restarts steady light. When the light is off, the value waits
        // for the next toggle.
        if (this.getLightStatus()) {
            if (frequencyEvent.frequencyValue > 0) {
                this.setLightState(0);
                this.startSos(0);
                this.startBlink();
            } else if (frequencyEvent.frequencyValue < 0) {
                this.startSos(1);
            } else {
                this.setLightState(0);
                this.startSos(0);
                this.setLightState(1);
            }
        }
        // Passing true posts the FlaggedItem without the click sound.
        this.syncUpdateToolStatus(true);
    }

    /**
     * Toggles through the ScreenEvent path, then runs one more UI refresh.
     */
    @SuppressWarnings("unused")
    public void onEventAsync(SosEvent sosEvent) {
        this.onEventAsync(new ScreenEvent());
        this.refreshUi();
    }

    /**
     * True only for exactly 1; values such as 2 or -1 count as off.
     */
    public boolean assertTrue(int n) {
        return 1 == n;
    }

    public static class SosEvent {
    }

    public static class FrequencyEvent {
        /**
         * Requested mode: 0 for steady light, positive for blink, negative for SOS.
         */
        public int frequencyValue;
    }

    public static class SosFlagEvent {
    }

    public static class LevelEvent {
    }

    public static class ScreenEvent {
    }

    public static class BlinkEvent {
    }

    public static class LightOnEvent {
    }

    public static class StopEvent {
    }

    /**
     * Receives the light and SOS flags as booleans from UiStateUpdateTask.
     */
    public interface StatusView {
        void updateLight(boolean b);

        void updateSOS(boolean b);
    }

    /**
     * Called by the UI tasks: lightOnScreen gets 1.0 or -1.0, renderLightButton gets a level, and
     * renderSOSStatus gets the SOS value.
     */
    public interface FlashView {
        void lightOnScreen(float f);

        void renderLightButton(int n);

        void renderSOSStatus(int n);
    }

    /**
     * Turns modes into FlashState values (0 off, 1 on, 2 SOS, 3 blink) and driver calls; the SOS
     * and blink patterns run as reusable Runnables, so they can be cancelled by reference.
     */
    public class TorchController {
        private final boolean lightAvailable = true;
        private final boolean sosAllowed = false;
        private final int stateOn = 1;
        private final int stateSos = 2;
        private final int stateBlink = 3;
        private final int stateOff = 0;
        private final int defaultFrequency = 0;
        private final boolean autoRestart = false;
        private final boolean keepAlive = true;
        private final String sosMessage = "sos";
        /**
         * Chosen once in initialize; every torch operation goes through it.
         */
        FlashlightBase driver;
        private Runnable sosTask;
        private Runnable blinkTask;

        public TorchController() {
            // Creating the tasks once lets removeScheduledTask find the same Runnable instances
            // later.
            this.sosTask = new SosMessageTask(this);
            this.blinkTask = new BlinkStartTask(this);
            this.initialize();
        }

        /**
         * Records blink state together with the outer manager's current frequency; the blink task
         * starts only when FlashState reports no blink in progress, so a repeat call changes just
         * the frequency.
         */
        public void blink() {
            FlashState.setSosFlag(false);
            FlashState.setState(this.stateBlink);
            FlashState.setiFrequency(frequency);
            if (!FlashState.getInBlink()) {
                TaskExecutor.run(this.blinkTask);
            }
        }

        /**
         * Resets FlashState to off with frequency 0, cancels the blink task when a blink is in
         * progress, then kills the torch.
         */
        public void closeLight() {
            FlashState.setSosFlag(false);
            FlashState.setiFrequency(defaultFrequency);
            FlashState.setState(this.stateOff);
            if (FlashState.getInBlink()) {
                TaskExecutor.removeScheduledTask(this.blinkTask);
            }
            this.driver.killFlashlight();
        }

        /**
         * Uses FlashManager on API 22 and above, and on API 21 except for the listed manufacturer;
         * otherwise the legacy driver is used. If reading the manufacturer throws, the device is
         * treated as not matching.
         */
        public void initialize() {
            String s = "";
            try {
                s = Build.MANUFACTURER.toLowerCase();
            } catch (Exception ignored) {
            }
            // Samsung devices on API 21 fall back to the legacy flashlight driver
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (!s.equals("samsung") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    this.driver = new FlashManager();
                } else {
                    this.driver = LegacyFlashlight.initInstance();
                }
            } else {
                this.driver = LegacyFlashlight.initInstance();
            }
        }

        /**
         * Records steady-on with frequency 0 before lighting the torch; unlike closeLight, it
         * neither clears the SOS flag nor cancels a blink.
         */
        public void openLight() {
            FlashState.setState(this.stateOn);
            FlashState.setiFrequency(this.defaultFrequency);
            this.driver.turnTorch(true);
        }

        /**
         * Releases the camera held by the driver; ReleaseCameraEvent calls this.
         */
        public void release() {
            this.driver.releaseCam();
        }

        /**
         * Cancels an earlier SOS task when the SOS flag is set, passes through the off state, then
         * records SOS and runs the task again.
         */
        public void sendSOSMessage() {
            if (FlashState.isSosFlag()) {
                TaskExecutor.removeScheduledTask(this.sosTask);
            }
            FlashState.setState(this.stateOff);
            FlashState.setiFrequency(this.defaultFrequency);
            FlashState.setState(this.stateSos);
            TaskExecutor.run(this.sosTask);
        }

        /**
         * Clears the SOS flag, marks the state as off and cancels the task before turning the
         * torch off, all while holding the task's monitor.
         */
        public void terminateSOS() {
            synchronized (this.sosTask) {
                FlashState.setSosFlag(false);
                FlashState.setState(this.stateOff);
                TaskExecutor.removeScheduledTask(this.sosTask);
                this.driver.turnOffTorch();
                return;
            }
        }
    }
}
