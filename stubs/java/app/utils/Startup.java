package app.utils;

import android.content.Context;

/** Stand-in for the analytics agent's start-up (the agent and its service can't be had here): does nothing. */
public final class Startup {
    public static void run(Context context) {
    }
}
