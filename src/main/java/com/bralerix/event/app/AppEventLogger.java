package com.bralerix.event.app;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;

/**
 * App event log: each event (category, action, label, extras) goes to the log.
 */
public final class AppEventLogger {
    public static final String TAG = "AppEventLogger";
    public static String currentLanguage = "null";
    public static String eventName = "kb_event";

    public static class AppEventParams extends LinkedHashMap<String, String> {
    }

    public static final class Extra extends AppEventParams {
    }

    public static void logEvent(Context context, String category, String action, String label) {
        logEvent(category, action, label, null);
    }

    public static void logEvent(String category, String action, String label, AppEventParams extra) {
        Log.d(TAG, category + "/" + action + "/" + label + (extra == null ? "" : " " + extra));
    }

    public static void reportEvent(String category, String action, String label, AppEventParams extra) {
        logEvent(category, action, label, extra);
    }
}
