package app.util;

import android.content.Context;

import java.io.File;

/** File helpers. */
public final class FileUtils {
    /** A folder of that name under the app's files directory, created on first use. */
    public static File getDir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }
}
