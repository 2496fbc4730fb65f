/*
 * Routes the app's event calls to one lazily created AnalyticsManager. All the reporting names end
 * in its logEvent, and only the label overload passes a label.
 */
package analytics;

import android.content.Context;

import analytics.event.AnalyticsManager;

import ja.EventSender;

/**
 * The app's analytics entry: sends page events through the one AnalyticsManager.
 */
public final class Analytics {

    /**
     * Creation is double-checked: the first caller builds the manager with an EventSender and an
     * empty anonymous EventConfig, and later callers reuse it.
     */
    public static AnalyticsManager getManager() {
        if (AnalyticsManager.instance == null) {
            synchronized (AnalyticsManager.class) {
                if (AnalyticsManager.instance == null) {
                    AnalyticsManager.instance = new AnalyticsManager(new EventSender(), new AnalyticsManager.EventConfig() {
                    });
                }
            }
        }
        return AnalyticsManager.instance;
    }

    public static AnalyticsManager.EventBundle newEventBundle(Context context) {
        return new AnalyticsManager.EventBundle();
    }

    public static void logEvent(Context context, String category, String action) {
        logEvent(context, category, action, newEventBundle(context));
    }

    public static void logEvent(Context context, String category, String action, AnalyticsManager.EventBundle bundle) {
        // The label is null on every path except the four-string reportEvent.
        getManager().logEvent(category, action, null, bundle);
    }

    /**
     * logClick, both bundle reportEvent overloads and report are aliases of logEvent that add no
     * extra fields.
     */
    public static void logClick(Context context, String category, String action) {
        logEvent(context, category, action);
    }

    public static void reportEvent(Context context, String category, String action, AnalyticsManager.EventBundle bundle) {
        logEvent(context, category, action, bundle);
    }

    public static void report(Context context, String category, String action, AnalyticsManager.EventBundle bundle) {
        logEvent(context, category, action, bundle);
    }

    public static void reportEvent(Context context, String category, String action, String label) {
        getManager().logEvent(category, action, label, newEventBundle(context));
    }
}
