/*
 * Flashlight tile that drives the camera torch through the legacy Camera API. Each click flips the
 * enabled flag and then calls turnOn or turnOff to match it. The open Camera is kept in a field
 * between those calls, and a null field means the torch is not held. A failure to open shows a
 * toast and resets enabled, so the icon returns to off. Every click ends by hiding the swipe
 * triggers.
 */
package com.elvodex.quicksettings.item;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import com.elvodex.R;
import com.elvodex.SwipeManager;
import com.elvodex.util.AppLog;

import java.util.List;

public class FlashlightItem implements Item {

    /**
     * Non-null only while the torch is held; turnOff releases and clears it.
     */
    private Camera camera;
    private boolean enabled;
    protected Context context;

    public FlashlightItem(Context context) {
        this.context = context;
        enabled = false;
    }

    @Override
    public String getTitle() {

        return context.getString(R.string.swipe_item_flashlight);
    }

    @Override
    public void onClick(View v) {

        // The flag flips before acting, so turnOn can reset it when opening the camera fails.
        enabled = !enabled;
        if (enabled) {
            turnOn();
        } else {
            turnOff();
        }

        SwipeManager.getInstance().hideTriggersIfEnabled();
    }

    @Override
    public Drawable getIcon() {
        if (enabled) {
            return context.getResources().getDrawable(R.drawable.tile_flaishlight_on);
        } else {
            return context.getResources().getDrawable(R.drawable.tile_flaishlight_off);
        }
    }

    @Override
    public boolean isFixed() {
        return false;
    }

    @Override
    public Object getTag() {
        return "flashlight";
    }

    public void turnOn() {

        // Already holding the camera means the torch is on, so it is not opened again.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            // The preview gets a throwaway texture as its target and is started before the flash
            // mode is set.
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            Camera.Parameters parameters = camera.getParameters();

            List flashModes = parameters.getSupportedFlashModes();

            // A device without a torch mode has its camera stopped and released at once rather
            // than held.
            if ((flashModes == null) || !flashModes.contains("torch")) {
                camera.stopPreview();
                camera.release();
                camera = null;
            } else {
                parameters.setFlashMode("torch");
                camera.setParameters(parameters);
            }

        } catch (Exception e) {

            // Any failure, such as the camera being in use elsewhere, is reported to the user, and
            // any partly opened camera is released.
            Toast.makeText(context, R.string.swipe_toast_flashLigt_used_by_other, Toast.LENGTH_SHORT).show();

            if (camera != null) {
                camera.release();
                camera = null;
            }
            enabled = false;
        }
    }

    public void turnOff() {

        // Nothing to do when the torch was never opened or has already been released.
        if (camera == null)
            return;
        try {
            Camera.Parameters parameters = camera.getParameters();
            List flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains("off")) {
                parameters.setFlashMode("off");
                camera.setParameters(parameters);
            }

        } catch (Exception e) {
            if (AppLog.DEBUG) {
                AppLog.error("FlashlightContentItem", "error: Failed to setParameters");
            }
        }
        // Stop and release run after the try block, so the camera is released even when setting
        // the mode failed.
        camera.stopPreview();
        camera.release();
        camera = null;
    }

}
