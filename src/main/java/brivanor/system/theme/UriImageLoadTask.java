/*
 * Loads an image from a Uri into an ImageView through Glide when run, with Glide's default
 * caching, and prints any exception instead of throwing it.
 */
package brivanor.system.theme;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

final class UriImageLoadTask implements Runnable {
    final ImageView imageView;
    final Uri uri;
    final Context context;

    UriImageLoadTask(Context context, Uri uri, ImageView imageView) {
        this.context = context;
        this.uri = uri;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        try {
            // Glide's into() must be called on the main thread, so this task has to run there.
            com.bumptech.glide.Glide.with(context).load(uri).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
