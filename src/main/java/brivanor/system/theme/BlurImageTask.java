/*
 * Loads a theme's remote snapshot with Glide into an ImageView, downsized to 200×200, blurred and
 * cached on disk for both source and result; ThemeImageLoader posts it to the UI thread, and any
 * exception is only printed, leaving the view as it was.
 */
package brivanor.system.theme;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

final class BlurImageTask implements Runnable {
    final Context context;
    final ThemeItem theme;
    final ImageView imageView;

    BlurImageTask(Context context, ThemeItem theme, ImageView imageView) {
        this.context = context;
        this.theme = theme;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        try {
            com.bumptech.glide.DrawableRequestBuilder requestBuilder = Glide.with(context).load(theme.snapShotRemoteAddress);
            requestBuilder.override(200, 200);
            // Radius 100 becomes a scale factor of 4 with a blur radius of 25 inside
            // BlurTransformation.
            requestBuilder.transform(new BlurTransformation(context, 100));
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
