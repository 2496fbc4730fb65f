package config;

/**
 * Debug switch: when on, every analytics category reports.
 */
public final class DebugConfig {
    /**
     * Starts false, as a static boolean does, until code sets it.
     */
    public static boolean enabled;
}
