/*
 * Click handler that closes GDXPreviewActivity through its finishSafely method rather than calling
 * finish directly.
 */
package brivanor.system.theme;

import android.view.View;

class GdxPreviewClickListener implements View.OnClickListener {
    final GDXPreviewActivity activity;

    GdxPreviewClickListener(GDXPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishSafely();
    }
}
