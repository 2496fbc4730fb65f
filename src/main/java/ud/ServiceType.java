package ud;

/**
 * The services ServiceLocator hands out.
 */
public enum ServiceType {
    /**
     * A new constant needs its own case in ServiceLocator.get, or get returns null for it.
     */
    SERVICE_SETTING
}
