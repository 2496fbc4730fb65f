package service;

/** Set-up of the service manager, run on ServiceManager.EXECUTOR. */
public final class ServiceManagerTask implements Runnable {
    private final ServiceManager serviceManager;

    /**
     * The manager whose started flag this task sets.
     */
    public ServiceManagerTask(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    @Override
    public void run() {
        // Read through the volatile field, so this write is visible to other threads once run
        // returns.
        serviceManager.started = true;
    }
}
