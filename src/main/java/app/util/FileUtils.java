package app.util;

import android.content.Context;

import java.io.File;

/**
 * File helpers: app folders and recursive delete.
 */
public final class FileUtils {
    /** The folder name under the app's files directory, created when missing. */
    public static File getDir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Deletes a file, or a folder with everything in it; true when it is gone. */
    public static boolean delete(File file) {
        // listFiles returns null on an I/O error; only the entry itself is deleted then.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Also true when the file did not exist to begin with.
        return file.delete() || !file.exists();
    }
}
