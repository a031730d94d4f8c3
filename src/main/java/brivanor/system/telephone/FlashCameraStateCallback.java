/*
 * Responds to camera device lifecycle events for a FlashManager. When the camera opens, it stores
 * the device in FlashManager.cameraDevice and then acts on FlashState: it builds a capture
 * session, starts the SOS pattern, or starts blinking. On a disconnect it releases the session,
 * and on an error it forces the flash off.
 */
package brivanor.system.telephone;

import android.hardware.camera2.CameraDevice;

import brivanor.system.wallpaper.helper.Logger;

class FlashCameraStateCallback extends CameraDevice.StateCallback {

    final FlashManager flashManager;

    FlashCameraStateCallback(FlashManager manager) {
        flashManager = manager;
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        Logger.e("FlashManager2onDisconnected", "time:" + System.currentTimeMillis());
        // The identity check means a disconnect from a device that has since been replaced does
        // not tear down the current session.
        if (flashManager.cameraDevice == camera) {
            flashManager.releaseSession();
        }
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        Logger.e("FlashManager2onError", "time:" + System.currentTimeMillis());
        // A null cameraDevice also leads to forceOff, because an open that fails reports onError
        // without onOpened ever storing the device.
        if (camera == flashManager.cameraDevice || flashManager.cameraDevice == null) {
            flashManager.forceOff();
        }
    }

    @Override
    public void onOpened(CameraDevice camera) {
        Logger.e("FlashManager2onOpened", "time:" + System.currentTimeMillis());
        flashManager.cameraDevice = camera;
        if (FlashState.getState() == 1) {
            try {
                // An existing session is reused rather than duplicated. Any exception from
                // createSession is only printed, so it never escapes the callback.
                if (flashManager.captureSession == null) {
                    flashManager.createSession();
                }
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
