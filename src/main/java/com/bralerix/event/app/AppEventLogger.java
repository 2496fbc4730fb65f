package com.bralerix.event.app;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;
import analytics.event.AnalyticsManager;

/**
 * Logs app events (category, action, label and string parameters) through analytics.Analytics.
 */
public final class AppEventLogger {
    /** Start times (elapsedRealtime) of shown pages, keyed "fragment_activity_<page>". */
    public static final HashMap pageStartTimes = new HashMap();
    public static final String TAG = "AppEventLogger";
    public static String currentLanguage = "null";
    public static String eventName = "kb_event";

    /** Event parameters; Extra is the same map under its other name. */
    public static class AppEventParams extends HashMap<String, String> {
    }

    public static final class Extra extends AppEventParams {
    }

    public static void logEvent(String category, String action, String label, AppEventParams params) {
        AnalyticsManager.EventBundle bundle = new AnalyticsManager.EventBundle();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                bundle.putParam(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        Analytics.getManager().logEvent(category, action, label, bundle);
    }

    public static void logEvent(Context context, String category, String action, String label) {
        logEvent(category, action, label, null);
    }

    public static void logEventWithExtras(String category, String action, String label, AppEventParams params, AppEventParams extras) {
        AppEventParams all = new AppEventParams();
        if (params != null) {
            all.putAll(params);
        }
        if (extras != null) {
            all.putAll(extras);
        }
        logEvent(category, action, label, all);
    }

    public static void reportEvent(String category, String action, String label, AppEventParams params) {
        logEvent(category, action, label, params);
    }

    public static void d(String category, String action, String label, AppEventParams params) {
        logEvent(category, action, label, params);
    }

    public static void startPageTimer(String pageName) {
        pageStartTimes.put("fragment_activity_" + pageName, SystemClock.elapsedRealtime());
    }
}
