package download;

import java.util.HashMap;
import java.util.Map;

/**
 * The downloads running in this process, keyed by the URL (or theme key) they fetch.
 */
public final class ResourceDownloader {
    /**
     * Every access goes through the instance lock.
     */
    private final Map<String, Object> tasks = new HashMap<>();

    public static final class Holder {
        public static final ResourceDownloader INSTANCE = new ResourceDownloader();
        /**
         * This is the same object as INSTANCE under a second name.
         */
        public static final ResourceDownloader downloads = INSTANCE;
    }

    public synchronized Object getTask(String url) {
        // A null url gives null without a lookup.
        return url == null ? null : tasks.get(url);
    }

    public Object findTask(String url) {
        return getTask(url);
    }

    /** False when a task for this URL already runs. */
    public synchronized boolean addTask(String url, Object task) {
        // The check and the put share one lock, so two callers racing on one URL cannot both add
        // it.
        if (tasks.containsKey(url)) {
            return false;
        }
        tasks.put(url, task);
        return true;
    }

    public synchronized void removeTask(String url) {
        tasks.remove(url);
    }
}
