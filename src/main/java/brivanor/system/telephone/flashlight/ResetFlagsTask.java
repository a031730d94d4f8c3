/*
 * Scheduled two seconds after a BlinkEvent; it sets frequency back to 0 and clears the static
 * sosActive flag.
 */
package brivanor.system.telephone.flashlight;

class ResetFlagsTask implements Runnable {
    final CallThemeManager controller;

    ResetFlagsTask(CallThemeManager controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.frequency = 0;
        CallThemeManager.sosActive = false;
    }
}
