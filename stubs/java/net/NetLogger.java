package net;

import android.util.Log;

/** Stand-in for the analytics agent's network logger (the agent can't be had here): logs only. */
public final class NetLogger {
    public static void record(int type, Object data, String message) {
        Log.v("NetLogger", type + " " + message);
    }

    public static void logBody(String body) {
        Log.v("NetLogger", body);
    }
}
