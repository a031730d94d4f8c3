/*
 * UI-thread Runnable that redraws the light button with the level captured when it was created,
 * and does nothing when no flash view is attached.
 */
package brivanor.system.telephone.flashlight;

class ButtonLevelRenderTask implements Runnable {
    final CallThemeManager controller;
    final int level;

    ButtonLevelRenderTask(CallThemeManager controller, int level) {
        this.controller = controller;
        this.level = level;
    }

    @Override
    public void run() {
        if (controller.flashView != null) {
            controller.flashView.renderLightButton(this.level);
        }
    }
}
