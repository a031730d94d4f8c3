/*
 * Click handler that flips the stored call_flash_enabled preference, swaps the flash icon to match
 * and posts FlashOnEvent or FlashOffEvent on the default EventBus. The toggle needs camera
 * permission. A click without it only asks for the permission, and only when the context is an
 * Activity. It leaves the preference, icon and events untouched, so the user has to click again
 * after granting.
 */
package brivanor.system.wallpaper.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import brivanor.system.wallpaper.R;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.event.FlashOffEvent;
import brivanor.system.wallpaper.event.FlashOnEvent;

import de.greenrobot.event.EventBus;

/**
 * 切换闪光灯
 */

public class FlashToggleListener implements View.OnClickListener {

    private final Context context;
    private final ImageView flashIcon;


    public FlashToggleListener(Context context, ImageView flashIcon) {
        this.context = context;
        this.flashIcon = flashIcon;

    }

    @Override
    public void onClick(View v) {
        boolean modifyFlashState = false;


        // Without camera permission nothing is toggled on this click, and this listener does not
        // act on the grant result.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            String[] permissionList = new String[1];
            permissionList[0] = Manifest.permission.CAMERA;
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, permissionList,
                        1674);
            }

        } else {
            modifyFlashState = true;
        }
        if (modifyFlashState) {
            // Despite its name, true means the flash is currently enabled, so this branch turns it
            // off; the default false makes the first permitted click turn it on.
            boolean isFlashSilenced = PrefsStore.getBoolean("call_flash_enabled", false);
            if (isFlashSilenced) {

                flashIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.flash_icon_close));
                PrefsStore.setBoolean("call_flash_enabled", false);
                EventBus.getDefault().post(new FlashOffEvent());

            } else {

                flashIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.flash_icon));
                PrefsStore.setBoolean("call_flash_enabled", true);
                EventBus.getDefault().post(new FlashOnEvent());

            }


        }

    }
}
