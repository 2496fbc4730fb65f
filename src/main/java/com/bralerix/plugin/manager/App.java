/*
 * Sets up the process at launch: onCreate publishes the instance and a main-thread Handler, then
 * runs the bootstrap steps in a fixed order and starts ads last. getInstance and getContext return
 * null until onCreate has run.
 */
package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdsManager;
import app.bootstrap.AppInitializer;
import app.bootstrap.ServiceInitializer;
import app.utils.AppUtils;

/**
 * The Application: keeps the process-wide instance and main handler, and runs the start-up in app/bootstrap.
 */
public class App extends Application {
    private static App instance;
    private Handler mainHandler;
    private AppInitializer serviceManagerTemp;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public AppInitializer getServiceManagerTemp() {
        return serviceManagerTemp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set first so the initializers below can reach the app through
        // getInstance.
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        AppUtils.initialize(this);
        AppInitializer initializer = new AppInitializer();
        initializer.init(this);
        ServiceInitializer.initServices(this);
        // This is stored only after initServices, so getServiceManagerTemp returns null while the
        // steps above run. runWithServiceManager comes after the assignment.
        serviceManagerTemp = initializer;
        AppInitializer.runWithServiceManager();
        AdsManager.init(this);
    }
}
