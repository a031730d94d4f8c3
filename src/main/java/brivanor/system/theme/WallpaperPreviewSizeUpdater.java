/*
 * Runnable that writes a precomputed megabyte size into WallpaperPreviewActivity's size label
 * using the file_size string.
 */
package brivanor.system.theme;

import java.text.DecimalFormat;

import brivanor.system.wallpaper.helper.ResourceUtil;

class WallpaperPreviewSizeUpdater implements Runnable {
    final WallpaperPreviewActivity activity;
    final DecimalFormat sizeFormat;
    final float sizeMb;

    WallpaperPreviewSizeUpdater(WallpaperPreviewActivity activity, DecimalFormat sizeFormat, float sizeMb) {
        this.activity = activity;
        this.sizeFormat = sizeFormat;
        this.sizeMb = sizeMb;
    }

    @Override
    public void run() {
        // This updates a view, so it must be posted to the UI thread. The number is formatted by
        // the given DecimalFormat and "M" is appended.
        activity.sizeText.setText(String.format(ResourceUtil.getString(R.string.file_size), sizeFormat.format(sizeMb) + "M"));
    }
}
