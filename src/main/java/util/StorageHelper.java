package util;

import android.content.Context;

import java.io.File;

/**
 * App storage folders.
 */
public final class StorageHelper {
    /** The named folder in the app's cache directory, created when missing. */
    public static File getCacheDirectory(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Returned whether or not mkdirs succeeded, so the folder may still be missing.
        return dir;
    }
}
