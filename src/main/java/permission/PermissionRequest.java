package permission;

/**
 * A request the theme manager waits on; a finished theme download cancels it.
 */
public interface PermissionRequest {
    /**
     * Ends the wait; the reason is whatever the canceller passes.
     */
    void cancel(Object reason);
}
