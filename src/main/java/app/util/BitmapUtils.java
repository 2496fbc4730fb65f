package app.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap files.
 */
public final class BitmapUtils {
    /** Writes the bitmap to file (parent folders created) and returns the file, or null on failure. */
    public static File saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(format, quality, out) ? file : null;
        } catch (IOException e) {
            ErrorReporter.report(e);
            return null;
        } finally {
            IoUtils.close(out);
        }
    }
}
