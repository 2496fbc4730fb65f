/*
 * Creates a single ErrorReporter on the first get and returns that same instance afterwards. The
 * method is synchronized, so concurrent first calls share one instance.
 */
package tracker;

import report.ErrorReporter;

/**
 * Hands out the one ErrorReporter.
 */
public final class ReporterProvider {
    private static ErrorReporter reporter;

    public static synchronized ErrorReporter get() {
        if (reporter == null) {
            reporter = new ErrorReporter();
        }
        return reporter;
    }
}
