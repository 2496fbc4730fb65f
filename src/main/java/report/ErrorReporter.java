package report;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

/**
 * Reports server errors on its own thread: message 1001 carries the "[url:..][body:..][code:..]" text.
 */
public final class ErrorReporter {
    public final Handler handler;

    public ErrorReporter() {
        // Its own thread, so logging never runs on the caller's thread.
        HandlerThread thread = new HandlerThread("error-reporter");
        thread.start();
        handler = new Handler(thread.getLooper(), (Message msg) -> {
            // Other message codes are consumed and dropped.
            if (msg.what == 1001) {
                Log.w("ErrorReporter", String.valueOf(msg.obj));
            }
            return true;
        });
    }
}
