/*
 * Runnable that tells the torch controller's driver to start blinking; TorchController runs this
 * one instance through TaskExecutor when blink mode begins.
 */
package brivanor.system.telephone.flashlight;

class BlinkStartTask implements Runnable {
    final CallThemeManager.TorchController torchController;

    BlinkStartTask(CallThemeManager.TorchController torchController) {
        this.torchController = torchController;
    }

    @Override
    public void run() {
        this.torchController.driver.turnOnBlinking();
    }
}
