package com.bralerix.event.app;

import android.util.Log;

import java.util.HashMap;

/** App analytics events (category, action, label and parameters); written to the log here. */
public final class AppEventLogger {
    public static final String TAG = "AppEventLogger";

    public static final class AppEventParams extends HashMap<String, String> {
    }

    public static void logEvent(String category, String action, String label, AppEventParams params) {
        Log.d(TAG, category + "/" + action + "/" + label + " " + params);
    }
}
