/*
 * UI-thread Runnable that redraws the light button, lit when lightState or sosState is non-zero,
 * and then the SOS indicator with the level captured at creation.
 */
package brivanor.system.telephone.flashlight;

class SosStatusRenderTask implements Runnable {
    final CallThemeManager controller;
    final int sosLevel;

    SosStatusRenderTask(CallThemeManager controller, int i) {
        this.controller = controller;
        this.sosLevel = i;
    }

    @Override
    public void run() {
        if (controller.flashView != null) {
            controller.flashView.renderLightButton((this.controller.lightState | this.controller.sosState) > 0 ? 1 : 0);
            controller.flashView.renderSOSStatus(this.sosLevel);
        }
    }
}
