/*
 * Runs the application's start-up wiring in one init pass: it enables modules, registers instance
 * providers, starts the service manager and work scheduler on their executors, and opens the push
 * store. It then schedules BackgroundInitTask on the main handler. markFirstLaunch and
 * recordInstall derive install state from the saved version code, each filling its Boolean only on
 * the first call. runWithServiceManager runs both on the App's instance, waiting on a background
 * thread when that instance does not exist yet.
 */
package app.bootstrap;

import android.app.Application;
import android.content.Context;

import com.bralerix.modularization.ZalleRio;
import com.bralerix.modularization.Sound;
import com.bralerix.plugin.manager.App;
import com.bralerix.request.RequestManager;
import com.bralerix.widget.HookHandler;

import adapters.GlobalHooks;

import managers.PermissionCheck;
import app.permission.ThemeManager;

import modules.ModuleConfig;

import push.PushDbHelper;
import app.push.PushMsgDao;

import runtime.ThreadPools;

import service.ServiceListener;
import service.ServiceManager;
import service.ServiceManagerTask;

import app.util.PreferenceHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import worker.ScheduleTask;
import worker.WorkScheduler;

/**
 * 应用启动时，服务相关的初始化
 */
public final class AppInitializer {
    /**
     * null means not yet computed; markFirstLaunch fills it once.
     */
    public Boolean firstInstall = null;
    /**
     * Stays null until recordInstall runs; it becomes true only when a different, non-zero version
     * code was saved before.
     */
    public Boolean upgraded = null;

    /**
     * Holds the saved version code once recordInstall has read it; -1 makes getSavedVersionCode
     * fall back to preferences.
     */
    public static int versionCode = -1;

    public void init(Context context) {
        ModuleConfig.enabledModules = Arrays.asList("ZalleRio,Sound,Theme".split(","));
        RequestManager.getInstance().init(context);

        if (ZalleRio.isSupport()) {
            ZalleRio.setGetInstanceCallback(new ZalleRioInstanceProvider());
        }
        if (Sound.isSupport()) {
            Sound.setGetInstanceCallback(new SoundInstanceProvider());
        }

        ThemeManager.Companion.instance.init(context);

        ServiceManager serviceManager = ServiceManager.Holder.INSTANCE;
        serviceManager.listener = new ServiceManagerCallback();
        ServiceManager.EXECUTOR.execute(new ServiceManagerTask(serviceManager));

        WorkScheduler workScheduler = WorkScheduler.getInstance(context);
        workScheduler.executor.execute(new ScheduleTask(workScheduler));

        // set up the push message store only once
        PushMsgDao pushMsgDao = PushMsgDao.getInstance();
        if (!pushMsgDao.initialized) {
            synchronized (PushMsgDao.class) {
                pushMsgDao.dbHelper = new PushDbHelper(context);
                pushMsgDao.initialized = true;
            }
        }

        // BackgroundInitTask runs on the main looper 10 000 ms after this call, not on a worker
        // thread.
        AppContextProvider.getInstance().getMainHandler2().postDelayed(new BackgroundInitTask(), 10 * 1000 /* ms */);

        PermissionCheck permissionCheck = PermissionCheck.INSTANCE;
        // The cast requires init to receive the Application itself; an Activity or other Context
        // throws ClassCastException.
        permissionCheck.application = (Application) context;
        GlobalHooks.handler = new HookHandler();
    }

    public static int getSavedVersionCode() {
        if (versionCode != -1) {
            return versionCode;
        }
        // With no stored preference the result is 0, which markFirstLaunch and recordInstall treat
        // as a fresh install.
        return PreferenceHelper.getInt("PREF_APP_VERSIONCODE", 0);
    }

    public static void runWithServiceManager() {
        final App app = App.getInstance();
        final AppInitializer instance = app == null ? null : app.getServiceManagerTemp();
        if (instance != null) {
            instance.markFirstLaunch();
            App.getInstance();
            instance.recordInstall();
            return;
        }
        // waits until the app has created its service manager
        class GetIntance implements Callable<AppInitializer> {
            @Override
            public final AppInitializer call() {
                // Busy-waits without sleeping, occupying a background thread until App and its
                // service manager both exist; if they never do, done is never reached.
                while (true) {
                    App app = App.getInstance();
                    AppInitializer instance = app == null ? null : app.getServiceManagerTemp();
                    if (instance != null) return instance;
                }
            }
        }
        ThreadPools.background.execute(new FutureTask<AppInitializer>(new GetIntance()) {
            @Override
            public void done() {
                // get does not block here, since done runs after the task has finished; any
                // exception is swallowed and both calls are skipped.
                try {
                    AppInitializer instance = get();
                    if (instance != null) {
                        instance.markFirstLaunch();
                        App.getInstance();
                        instance.recordInstall();
                    }
                } catch (Exception ignore) {
                }
            }
        });
    }

    public void recordInstall() {
        // Runs at most once per instance, because a non-null upgraded marks install state as
        // already recorded.
        if (upgraded != null) {
            return;
        }
        upgraded = Boolean.FALSE;
        int saved = getSavedVersionCode();
        versionCode = saved;
        // The install time is written only on the very first run, together with the flag that
        // stops it being rewritten.
        if (PreferenceHelper.getBoolean("install_time_recorded", false) == false) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("keyboard_install_time", System.currentTimeMillis());
            map.put("install_time_recorded", true);
            PreferenceHelper.putAll(map);
        }
        // 6 is the version code of this build
        if (6 != versionCode) {
            // Example: saved 5 gives upgraded true, while saved 0 (fresh install) gives false; in
            // both cases the preference becomes 6. Saved 6 leaves upgraded false and writes
            // nothing.
            upgraded = saved != 0;
            PreferenceHelper.putInt("PREF_APP_VERSIONCODE", 6);
        }
    }

    public void markFirstLaunch() {
        if (firstInstall != null) {
            return;
        }
        // True when no version code was ever saved, i.e. the first run after install.
        firstInstall = getSavedVersionCode() == 0;
    }

    public final class ServiceManagerCallback implements ServiceListener {
    }
}
