/*
 * Lazily creates the single PushManager with double-checked locking.
 */
package push;

/**
 * Process-wide push manager, created at start-up.
 */
public final class PushManager {
    /**
     * volatile, so a thread that skips the lock still sees a fully built instance.
     */
    private static volatile PushManager instance;

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }
}
