/*
 * UI-thread Runnable that redraws the light button from the manager's lightState as it is when the
 * task runs, not when it was posted; skipped without a flash view.
 */
package brivanor.system.telephone.flashlight;

class ButtonRenderTask implements Runnable {
    final CallThemeManager controller;

    ButtonRenderTask(CallThemeManager controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.flashView != null) {
            controller.flashView.renderLightButton(controller.lightState);
        }
    }
}
