package net;

import android.content.Context;

/** Stand-in for the analytics agent's user agent source (the agent can't be had here): the system's. */
public final class UserAgentProvider {
    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent", "");
    }
}
