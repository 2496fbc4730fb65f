/*
 * Holds one process-wide thread pool for background work.
 */
package utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Shared executors for background work. */
public final class TaskExecutors {
    /**
     * Because the queue is unbounded, ThreadPoolExecutor never adds threads beyond the two core
     * threads. At most two tasks run at once and the rest wait in the queue.
     */
    public static final ThreadPoolExecutor DEFAULT = new ThreadPoolExecutor(2, 4, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
}
