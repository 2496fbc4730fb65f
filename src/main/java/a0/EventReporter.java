package a0;

import com.bralerix.event.app.AppEventLogger;

/**
 * Sends a user-experience event through the app event log.
 */
public final class EventReporter {
    /**
     * Passes all four arguments through unchanged; this class adds no filtering or defaults.
     */
    public static void reportEvent(String category, String action, String label,
                                   AppEventLogger.AppEventParams params) {
        AppEventLogger.logEvent(category, action, label, params);
    }
}
