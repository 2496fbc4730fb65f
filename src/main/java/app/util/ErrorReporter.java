package app.util;

import android.util.Log;

/** Reports caught errors. */
public final class ErrorReporter {
    public static void report(Throwable e) {
        Log.e("ErrorReporter", "caught", e);
    }
}
