package storage;

import android.content.Context;

import java.io.File;

/** App storage folders. */
public final class StorageUtils {
    /** A folder of that name under the app's files directory, created on first use. */
    public static File getDirectory(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        // mkdirs also creates missing parents and does nothing when the folder already exists.
        dir.mkdirs();
        return dir;
    }
}
