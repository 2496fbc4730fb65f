/*
 * Logs app events to Logcat and forwards them to the analytics manager, with each overload and
 * reportEvent ending in the four-argument logEvent. Extra parameters travel as an ordered string
 * map and are copied into an EventBundle.
 */
package com.bralerix.event.app;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import analytics.Analytics;
import analytics.event.AnalyticsManager;

/**
 * App event log: each event (category, action, label, extras) goes to the log and through
 * analytics.Analytics.
 */
public final class AppEventLogger {
    public static final String TAG = "AppEventLogger";
    public static String currentLanguage = "null";
    public static String eventName = "kb_event";
    /** Start times (elapsedRealtime) of shown pages, keyed "fragment_activity_<page>". */
    public static final HashMap pageStartTimes = new HashMap();

    /** Event parameters; Extra is the same map under its other name. */
    public static class AppEventParams extends LinkedHashMap<String, String> {
    }

    public static final class Extra extends AppEventParams {
    }

    public static void logEvent(Context context, String category, String action, String label) {
        logEvent(category, action, label, null);
    }

    public static void logEvent(String category, String action, String label, AppEventParams extra) {
        // The Logcat line reads category/action/label, then the map's toString when there is one,
        // e.g. "keyboard_search/back/click".
        Log.d(TAG, category + "/" + action + "/" + label + (extra == null ? "" : " " + extra));
        AnalyticsManager.EventBundle bundle = new AnalyticsManager.EventBundle();
        if (extra != null) {
            for (Map.Entry<String, String> e : extra.entrySet()) {
                // String.valueOf turns a null value into the text "null" rather than failing.
                bundle.putParam(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        Analytics.getManager().logEvent(category, action, label, bundle);
    }

    public static void logEventWithExtras(String category, String action, String label, AppEventParams params, AppEventParams extras) {
        // A fresh map is filled so neither input changes; on a shared key the value from extras
        // replaces the one from params, and the key keeps its first position.
        AppEventParams all = new AppEventParams();
        if (params != null) {
            all.putAll(params);
        }
        if (extras != null) {
            all.putAll(extras);
        }
        logEvent(category, action, label, all);
    }

    public static void reportEvent(String category, String action, String label, AppEventParams extra) {
        logEvent(category, action, label, extra);
    }

    public static void startPageTimer(String pageName) {
        // Only records the start; elapsedRealtime keeps counting through deep sleep and ignores
        // clock changes, and a repeated page name overwrites its earlier start.
        pageStartTimes.put("fragment_activity_" + pageName, SystemClock.elapsedRealtime());
    }
}
