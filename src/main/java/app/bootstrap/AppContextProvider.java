/*
 * Process-wide holder, reached through the lazily created getInstance singleton, that gives
 * start-up code a Context and a main-thread Handler. The running App is preferred whenever it
 * exists. Otherwise the context stored once through setContext is used, or a fresh main-looper
 * handler is made.
 */
package app.bootstrap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bralerix.plugin.manager.App;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.connection.RealConnectionPool;

import okhttp3.internal.concurrent.TaskRunner;

public final class AppContextProvider {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile AppContextProvider sInstance;
    // holds the application context; the no-argument and variant 1 constructors put a connection pool here instead
    public Object context;

    /**
     * Any variant other than 1, including the 0 that getInstance passes, leaves context null so
     * that setContext can fill it later.
     */
    public AppContextProvider(int variant) {
        if (variant != 1) {
            return;
        }
        Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
        context = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
    }

    public AppContextProvider() {
        Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
        context = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
    }

    public static AppContextProvider getInstance() {
        if (sInstance == null) {
            synchronized (AppContextProvider.class) {
                if (sInstance == null) {
                    sInstance = new AppContextProvider(0);
                }
            }
        }
        return sInstance;
    }

    public void setContext(Context context) {
        // The first non-null value wins; later calls are ignored, and a null argument leaves the
        // slot open.
        if (this.context == null) {
            this.context = context;
        }
    }

    public Context getContext() {
        App app = App.getInstance();
        if (app != null) {
            return app;
        }
        // For the getInstance object, this returns null when App has no instance and setContext
        // was never called.
        return (Context) context;
    }

    public Handler getMainHandler2() {
        if (App.getInstance() != null && App.getInstance().getMainHandler() != null) {
            return App.getInstance().getMainHandler();
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }
}
