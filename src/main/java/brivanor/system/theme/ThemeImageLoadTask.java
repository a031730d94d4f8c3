/*
 * Loads a theme's remote snapshot into an ImageView with Glide when run, caching it on disk; any
 * failure is printed instead of thrown.
 */
package brivanor.system.theme;

import android.content.Context;
import android.widget.ImageView;

final class ThemeImageLoadTask implements Runnable {
    final ImageView imageView;
    final ThemeItem theme;
    final Context context;

    ThemeImageLoadTask(Context context, ThemeItem theme, ImageView imageView) {
        this.context = context;
        this.theme = theme;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        try {
            com.bumptech.glide.DrawableRequestBuilder request = com.bumptech.glide.Glide.with(context).load(theme.snapShotRemoteAddress);
            // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result, so
            // repeat loads avoid refetching.
            request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            request.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
