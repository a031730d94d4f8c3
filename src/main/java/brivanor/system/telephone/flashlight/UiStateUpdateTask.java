/*
 * UI-thread Runnable that pushes lightState and sosState to the status view as booleans, each true
 * only when the flag equals 1.
 */
package brivanor.system.telephone.flashlight;

class UiStateUpdateTask implements Runnable {
    final CallThemeManager controller;

    UiStateUpdateTask(CallThemeManager controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.statusView.updateLight(this.controller.lightState == 1);
        controller.statusView.updateSOS(this.controller.sosState == 1);
    }
}
