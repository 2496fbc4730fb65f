/*
 * Static helpers that copy a file and close a Closeable; each one swallows IOException instead of
 * throwing it.
 */
package util;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File helpers: copy one file, close quietly.
 */
public final class IoUtils {
    private IoUtils() {
    }

    /** True when dst now holds a copy of src. */
    public static boolean copy(File src, File dst) {
        try {
            // Missing parent folders are made first. The result of mkdirs is ignored, so a failure
            // to create them shows up as the copy's IOException.
            File parent = dst.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // An existing dst is overwritten, and any copy failure returns false.
            Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Null is accepted and ignored, and a failing close is swallowed.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
