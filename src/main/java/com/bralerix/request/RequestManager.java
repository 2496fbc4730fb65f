package com.bralerix.request;

import android.content.Context;

import api.ApiClient;
import api.ThemeApi;

import service.ThemeService;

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

    public ThemeApi getThemeApi() {
        return ApiClient.getInstance().create(ThemeApi.class);
    }

    public ThemeService getThemeService() {
        return (ThemeService) ApiClient.getInstance().api.getValue();
    }
}
