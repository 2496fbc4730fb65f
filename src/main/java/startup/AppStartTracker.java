package startup;

/**
 * Start times of the keyboard's parts (elapsed realtime, 0 until first seen).
 */
public final class AppStartTracker {
    /**
     * One shared tracker; its fields are read and written directly.
     */
    public static final AppStartTracker instance = new AppStartTracker();
    public long menuStartTime;
}
