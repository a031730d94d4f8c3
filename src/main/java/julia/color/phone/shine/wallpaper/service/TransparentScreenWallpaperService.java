package julia.color.phone.shine.wallpaper.service;

import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The "transparent screen" live wallpaper: the back camera's preview, shown while the home screen
 * is visible.
 */
public class TransparentScreenWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new CameraEngine();
    }

    class CameraEngine extends Engine {
        private Camera camera;

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                startPreview();
            } else {
                stopPreview();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            stopPreview();
            super.onSurfaceDestroyed(holder);
        }

        private void startPreview() {
            if (camera != null) {
                return;
            }
            try {
                camera = Camera.open();
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(getSurfaceHolder());
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
                stopPreview();
            }
        }

        private void stopPreview() {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
    }
}
