package fileutil;

import java.io.File;

/** File helpers. */
public final class FileHelper {
    /** Deletes a file, or a folder with all it holds. */
    public static boolean delete(File file) {
        // This is null for a plain file or an unreadable folder, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
