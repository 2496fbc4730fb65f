package com.bralerix.request;

import android.content.Context;

/**
 * Holds the application context for the app's requests; initialised once at start-up.
 */
public final class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    private Context context;

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
