/*
 * Holds one shared cached pool that creates threads as needed and reuses idle ones.
 */
package runtime;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Shared thread pools. */
public final class ThreadPools {
    public static final Executor background = Executors.newCachedThreadPool();

    private ThreadPools() {}
}
