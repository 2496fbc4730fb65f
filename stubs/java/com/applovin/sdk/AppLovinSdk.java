package com.applovin.sdk;

import android.content.Context;

/** Stand-in for the AppLovin MAX SDK (not served): the SDK object; initialised once initializeSdk is called. */
public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private boolean initialized;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void initializeSdk() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
