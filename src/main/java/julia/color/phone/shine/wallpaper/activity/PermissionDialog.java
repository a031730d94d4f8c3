/*
 * Dialog with tips on a needed permission. onCreate wires its close control and its button, which
 * opens accessibility settings. Both listeners dismiss the dialog and then report through the
 * optional DialogCallback.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import julia.color.phone.shine.wallpaper.R;

public class PermissionDialog extends AlertDialog {

    /**
     * May stay null. Both listeners check it before calling.
     */
    DialogCallback callback;

    public PermissionDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_tips);
        findViewById(R.id.control_close).setOnClickListener(new DialogCloseListener(this));

        findViewById(R.id.dialog_btn).setOnClickListener(
                new AccessibilityClickListener(this));
    }

    /**
     * Can be set before or after the dialog is shown, because the listeners read the field at
     * click time.
     */
    public void setDialogCallback(DialogCallback callback) {
        this.callback = callback;
    }

    public interface DialogCallback {
        void onClick();

        void onClose();
    }
}
