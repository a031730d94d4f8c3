/*
 * Handles capture session configuration for a FlashManager. A configured session is stored in
 * FlashManager.captureSession, and the current FlashState then picks the torch, SOS or blinking. A
 * failed configuration forces the flash off.
 */
package brivanor.system.telephone;

import android.hardware.camera2.CameraCaptureSession;

import brivanor.system.wallpaper.helper.Logger;

class FlashSessionStateCallback extends CameraCaptureSession.StateCallback {

    final FlashManager flashManager;

    FlashSessionStateCallback(
            FlashManager manager) {
        flashManager = manager;
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        Logger.e("FlashManager2onConfigureFailed",
                "time:" + System.currentTimeMillis());
        // The flash is forced off only when no session is stored yet or when the failed session is
        // the stored one. A failure from an outdated session therefore leaves a newer one alone.
        if (flashManager.captureSession == null
                || flashManager.captureSession == session) {
            flashManager.forceOff();
        }
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        Logger.e("FlashManager2onConfigured",
                "time:" + System.currentTimeMillis());
        // The session is stored first. The state dispatch below mirrors
        // FlashCameraStateCallback.onOpened, except that state 1 applies the torch instead of
        // creating a session.
        flashManager.captureSession = session;
        if (FlashState.getState() == 1) {
            try {
                flashManager.applyTorch();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (FlashState.getState() == 2) {
            flashManager.sendSOS("sos");
        } else if (FlashState.getState() == 3) {
            flashManager.turnOnBlinking();
        }
    }
}
