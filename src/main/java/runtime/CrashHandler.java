package runtime;

import android.util.Log;

/** Logs an uncaught exception, then hands it to the handler that was installed before. */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Logged first, because the previous handler may end the process.
        Log.e("CrashHandler", "uncaught in " + thread.getName(), throwable);
        // With no previous handler, the exception stops here after logging.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
