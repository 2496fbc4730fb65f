/*
 * Delayed start-up work run from the main handler. It records a boot event when due, refreshes
 * themes and starts tracking package installs and removals for PackageRegistry. It also scans
 * installed theme apps on a background pool, then installs process-level hooks. The hooks replace
 * the window session with a proxy (except on API 27), wrap the default uncaught-exception handler,
 * and below API 26 set a callback on ActivityThread's main handler. Each reflective step catches
 * its own errors, so the rest of the task still runs.
 */
package app.bootstrap;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import ads.AdsManager;

import compat.ActivityThreadHook;

import app.permission.ThemeManager;
import app.scan.PackageScanner;

import com.bralerix.receiver.ApkMonitorReceiver;

import push.PushManager;

import runtime.ThreadPools;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import registry.PackageRegistry;
import runtime.ActivityThreadCallback;
import runtime.CrashHandler;
import runtime.WindowSessionHandler;

import tracking.BootTracker;

public final class BackgroundInitTask implements Runnable {

    @Override
    public void run() {
        long start = SystemClock.elapsedRealtime();

        BootTracker bootTrackerMgr = BootTracker.getInstance();
        if (bootTrackerMgr.shouldTrack()) {
            bootTrackerMgr.lastTrackTime = System.currentTimeMillis();
            bootTrackerMgr.track();
        }

        ThemeManager.Companion.instance.refresh(null);
        // the registry is kept current as theme apps are installed and removed; from API 26 only a
        // receiver registered at run time is sent these broadcasts
        ApkMonitorReceiver.listeners.add(new WeakReference<>(PackageRegistry.getInstance()));
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        packages.addDataScheme("package");
        AppContextProvider.getInstance().getContext().registerReceiver(new ApkMonitorReceiver(), packages);
        // the installed theme apps are registered off the main thread (the scan is a work callback)
        ThreadPools.background.execute(() -> new PackageScanner().done(null));
        PushManager.getInstance();

        if (Build.VERSION.SDK_INT != 27) {
            // route all window session calls through a proxy handler
            try {
                Class<?> windowManagerGlobalClazz = Class.forName("android.view.WindowManagerGlobal");
                Field sWindowSession = windowManagerGlobalClazz.getDeclaredField("sWindowSession");
                sWindowSession.setAccessible(true);

                Object windowSession = sWindowSession.get(null);
                // sWindowSession is still null if no window has been created yet; calling
                // getWindowSession obtains one.
                if (windowSession == null) {
                    Method getWindowSession = windowManagerGlobalClazz.getDeclaredMethod("getWindowSession");
                    getWindowSession.setAccessible(true);
                    windowSession = getWindowSession.invoke(null);
                }

                Class<?> iWindowSessionClazz = windowSession.getClass();
                // The proxy implements every interface of the real session's class and passes
                // calls to WindowSessionHandler, which is given the real session.
                Object proxy = Proxy.newProxyInstance(iWindowSessionClazz.getClassLoader(), iWindowSessionClazz.getInterfaces(), new WindowSessionHandler(windowSession));

                // Writing the static field back makes later users of WindowManagerGlobal get the
                // proxy instead of the original session.
                sWindowSession.set(null, proxy);
            } catch (Exception e) {
            }
        }

        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is handed to CrashHandler, which then becomes the default.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultUncaughtExceptionHandler));

        // installed is set after success and after every failure, so the hook is tried at most
        // once per process.
        if (Build.VERSION.SDK_INT < 26 && !ActivityThreadHook.installed) {
            try {
                Class<?> activityThreadClassName = Class.forName("android.app.ActivityThread");
                Method currentActivityThreadMethodName = activityThreadClassName.getDeclaredMethod("currentActivityThread");
                //通过反射调用该方法，获得ActivityThread的实例
                Object activityThreadInstance = currentActivityThreadMethodName.invoke(null);
                //获得ActivityThread 的mH属性
                Field mhField = activityThreadClassName.getDeclaredField("mH");
                mhField.setAccessible(true);
                //获取到Handler mH
                Object mhHandler = mhField.get(activityThreadInstance);
                //替换mH属性的Callback属性
                Field callBackField = Handler.class.getDeclaredField("mCallback");
                callBackField.setAccessible(true);
                // Handler.dispatchMessage consults mCallback before handleMessage, so
                // ActivityThreadCallback sees messages sent to mH first.
                callBackField.set(mhHandler, new ActivityThreadCallback());
                ActivityThreadHook.installed = true;
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException | NoSuchFieldException e) {
                e.printStackTrace();
                ActivityThreadHook.installed = true;
            } catch (Throwable e) {
                e.printStackTrace();
                ActivityThreadHook.installed = true;
            }
        }

        AdsManager adsMgr = AdsManager.INSTANCE;

        long now = SystemClock.elapsedRealtime();
    }
}
