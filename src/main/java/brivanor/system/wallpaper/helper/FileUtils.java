package brivanor.system.wallpaper.helper;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class FileUtils {

    /**
     * Creates the file and its parent folders; an existing file is left as it is.
     */
    public static void safeCreateNewFile(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            file.createNewFile();
        } catch (IOException e) {
            Logger.error(e);
        }
    }

    /**
     * Copies the stream into the file and closes it; progress counts the bytes written.
     */
    public static void copy(InputStream in, File dest, AtomicInteger progress) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                if (progress != null) {
                    progress.addAndGet(read);
                }
            }
            out.flush();
        } catch (IOException e) {
            Logger.error(e);
        } finally {
            safeClose(out);
            safeClose(in);
        }
    }

    public static void safeClose(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Logger.error(e);
        }
    }

    /**
     * The file's bytes, or an empty array when it cannot be read.
     */
    public static byte[] readFile(String path) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Logger.error(e);
            return new byte[0];
        } finally {
            safeClose(in);
        }
    }
}
