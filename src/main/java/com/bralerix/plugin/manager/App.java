package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdsManager;

/**
 * The Application: keeps the process-wide instance and main handler, and runs the start-up in app/bootstrap.
 */
public class App extends Application {
    private static App instance;
    private Handler mainHandler;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        AdsManager.init(this);
    }
}
