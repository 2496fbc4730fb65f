package app.util;

import android.util.Log;

/**
 * Logs caught exceptions under a common tag.
 */
public final class ErrorReporter {
    public static final String TAG = "ErrorReporter";

    /**
     * Returns the name as given, with no prefix added.
     */
    public static String makeTag(String name) {
        return name;
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
