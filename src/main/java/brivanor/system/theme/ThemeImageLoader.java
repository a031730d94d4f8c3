/*
 * Loads theme images into ImageViews with Glide. Remote themes get a blurred snapshot through
 * BlurImageTask on the UI thread, while bundled ones are blurred from an android.resource URI
 * built from snapshotResId; for full images a downloaded HD file is preferred, and anything else
 * falls back to ThemeImageLoadTask.
 */
package brivanor.system.theme;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import brivanor.system.wallpaper.ApplicationLike;
import brivanor.system.wallpaper.thread.TaskExecutor;

import java.io.File;

public class ThemeImageLoader {

    /**
     * Exceptions from either path are caught, so a failed load leaves the view unchanged.
     */
    public static void setBackgroundBlur(ThemeItem item, Context context, ImageView imageView) {
        try {
            if (item.isRemote) {
                TaskExecutor.runOnUiThread(new BlurImageTask(context, item, imageView));
            } else {
                Uri uri = Uri.parse("android.resource://" + ApplicationLike.getInstance().getPackageName() + "/" + item.snapshotResId);
                try {
                    com.bumptech.glide.DrawableRequestBuilder requestBuilder = Glide.with(context).load(uri);
                    requestBuilder.override(200, 200);
                    requestBuilder.transform(new BlurTransformation(context, 100));
                    requestBuilder.crossFade();
                    requestBuilder.into(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static void setRemoteImageView(ImageView imageView, ThemeItem theme, Context context) {
        // Only image themes that are downloaded and have an HD file take the file path with
        // FIT_XY; every other case, including a null file, goes to ThemeImageLoadTask.
        if (theme.isImage()) {
            boolean downloaded = ThemeManager.isThemeDownload(theme, context);
            if (downloaded) {
                File file = ThemeManager.getThemeHDImage(theme, context);
                if (file != null) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Uri uri = Uri.fromFile(file);
                    TaskExecutor.runOnUiThread(new UriImageLoadTask(context, uri, imageView));
                    return;
                }
            }
        }
        TaskExecutor.runOnUiThread(new ThemeImageLoadTask(context, theme, imageView));
    }
}
