package brivanor.system.wallpaper.helper;

import java.io.IOException;

/**
 * The app's encoded raw data is not decoded in this build: decode always fails, and its callers
 * go on without that data.
 */
public class Base64Utils {

    public static byte[] decode(String text) throws IOException {
        throw new IOException("encoded data is not decoded in this build");
    }
}
