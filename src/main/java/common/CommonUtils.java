package common;

import android.content.Context;

import analytics.Analytics;
import analytics.event.AnalyticsManager;

/**
 * Analytics switches read by the reporters.
 */
public final class CommonUtils {
    /** Whether the category (meta, ad, operate, word, error, coredata) may be reported; no remote switch turns one off here. */
    public static boolean isReportEnabled(Context context, String category) {
        // Every category reports; neither argument is read.
        return true;
    }

    /** A new analytics event bundle with the default parameters. */
    public static AnalyticsManager.EventBundle createEventBundle(Context context) {
        return Analytics.newEventBundle(context);
    }

    /**
     * Same as createEventBundle, a new bundle on each call.
     */
    public static AnalyticsManager.EventBundle newEventExtra(Context context) {
        return Analytics.newEventBundle(context);
    }
}
