/*
 * Thread that toggles the torch through flashLightMonitor in groups of six. While the static
 * blinkRunning is true, it waits 400 ms after each toggle and repeats the group; once the flag is
 * false, it ends after the current group. The finally block then calls setLightState(0), so the
 * torch ends closed even when sleep is interrupted.
 */
package brivanor.system.telephone.flashlight;

class FlashBlinkThread extends Thread {
    final CallThemeManager controller;

    FlashBlinkThread(CallThemeManager controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            do {
                for (int n = 0; n < 6; n++) {
                    this.controller.flashLightMonitor();
                    if (this.controller.lightOn) {
                        // Both branches wait the same time, so the on and off phases last equally
                        // long.
                        Thread.sleep(CallThemeManager.blinkRunning ? 400L : 0L);
                    } else {
                        Thread.sleep(CallThemeManager.blinkRunning ? 400L : 0L);
                    }
                }
            } while (CallThemeManager.blinkRunning);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.controller.setLightState(0);
        }
    }
}
