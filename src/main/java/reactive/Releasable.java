package reactive;

/**
 * A running task that can be released.
 */
public interface Releasable {
    /**
     * Releases the task; what that frees is up to the implementer.
     */
    void dispose();
}
