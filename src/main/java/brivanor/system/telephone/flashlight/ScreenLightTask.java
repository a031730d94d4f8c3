/*
 * UI-thread Runnable that shows blinkState on the screen: exactly 1 asks for full light with
 * lightOnScreen(1.0), and any other value passes -1.0; it does nothing without a flash view.
 */
package brivanor.system.telephone.flashlight;

class ScreenLightTask implements Runnable {
    final CallThemeManager controller;

    ScreenLightTask(CallThemeManager controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (this.controller.assertTrue(this.controller.blinkState)) {
            if (controller.flashView != null) {
                controller.flashView.lightOnScreen(1.0F);
            }
        } else if (controller.flashView != null) {
            controller.flashView.lightOnScreen(-1.0F);
        }
    }
}
