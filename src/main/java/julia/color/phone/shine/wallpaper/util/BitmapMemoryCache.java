/*
 * An LRU cache of bitmaps keyed by string that measures each entry by its byte count, so maxSize
 * acts as a byte budget rather than an entry count.
 */
package julia.color.phone.shine.wallpaper.util;

import android.graphics.Bitmap;
import android.util.LruCache;

final class BitmapMemoryCache extends LruCache<String, Bitmap> {

    BitmapMemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
