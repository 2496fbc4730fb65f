package service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's service manager: its set-up runs on its own executor (ServiceManagerTask). */
public final class ServiceManager {
    /**
     * Single thread, so submitted tasks such as ServiceManagerTask run one at a time in submit
     * order.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public ServiceListener listener;
    /**
     * Volatile so a thread other than the executor's sees the true written by ServiceManagerTask.
     */
    public volatile boolean started;

    /**
     * INSTANCE is built when Holder is first touched; JVM class initialisation makes that happen
     * once.
     */
    public static final class Holder {
        public static final ServiceManager INSTANCE = new ServiceManager();
    }
}
