package brivanor.system.telephone;

import android.hardware.camera2.CameraManager;

/**
 * Tracks whether the flash camera is free for the torch.
 */
class FlashAvailabilityCallback extends CameraManager.AvailabilityCallback {
    final FlashManager manager;

    FlashAvailabilityCallback(FlashManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        if (cameraId.equals(manager.cameraId)) {
            manager.torchReady = true;
        }
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        if (cameraId.equals(manager.cameraId)) {
            manager.torchReady = false;
        }
    }
}
