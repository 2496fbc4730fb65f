/*
 * A lazily created, synchronized singleton holding one single-thread executor and the application
 * context. scheduled is volatile, so a value written on the executor thread is seen by other
 * threads.
 */
package worker;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the app's background work on one executor. */
public final class WorkScheduler {
    private static WorkScheduler instance;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Context context;
    public volatile boolean scheduled;

    private WorkScheduler(Context context) {
        // The application context is kept instead of the caller's, so the long-lived singleton
        // does not hold an activity. The contexts passed to later getInstance calls are ignored.
        this.context = context.getApplicationContext();
    }

    public static synchronized WorkScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new WorkScheduler(context);
        }
        return instance;
    }
}
