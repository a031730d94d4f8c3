/*
 * Reusable Runnable that starts the driver's SOS pattern with the fixed message "sos";
 * TorchController runs and cancels this same instance.
 */
package brivanor.system.telephone.flashlight;

class SosMessageTask implements Runnable {
    final CallThemeManager.TorchController torchController;

    SosMessageTask(CallThemeManager.TorchController torchController) {
        this.torchController = torchController;
    }

    @Override
    public void run() {
        this.torchController.driver.sendSOS("sos");
    }
}
