/*
 * Runnable that writes an already computed file size, in megabytes, into GDXPreviewActivity's size
 * label.
 */
package brivanor.system.theme;

import java.text.DecimalFormat;

import brivanor.system.wallpaper.helper.ResourceUtil;

class GdxPreviewSizeUpdater implements Runnable {
    final GDXPreviewActivity activity;
    final DecimalFormat sizeFormat;
    final float sizeMb;

    GdxPreviewSizeUpdater(GDXPreviewActivity activity, DecimalFormat sizeFormat, float sizeMb) {
        this.activity = activity;
        this.sizeFormat = sizeFormat;
        this.sizeMb = sizeMb;
    }

    @Override
    public void run() {
        // This changes a view, so it must run on the UI thread. For example, a "0.0" format and
        // 2.34 give "2.3M" inside the file_size text.
        activity.sizeText.setText(String.format(ResourceUtil.getString(R.string.file_size), sizeFormat.format(sizeMb) + "M"));
    }
}
