/*
 * Cancel handler for PermissionPromptActivity: it logs an analytics event with the value "cancel"
 * under the draw-over key, then finishes the prompt.
 */
package brivanor.system.wallpaper.activity;

import android.view.View;

import brivanor.system.wallpaper.helper.FlurryLogger;

class CancelClickListener implements View.OnClickListener {
    final PermissionPromptActivity activity;

    CancelClickListener(PermissionPromptActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        FlurryLogger.sendParamEvent("NEW DRAW OVER>> ", "cancel");
        this.activity.finish();
    }
}
