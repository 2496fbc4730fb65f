package com.kika.modulesystem.workman;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import runtime.ThreadPools;

/**
 * The module system's work runner: runs submitted work in the background and hands its result
 * (null if it failed) to the callback on the main thread.
 */
public final class WorkMan {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface WorkSubmitCallback {
        void done(Object value);
    }

    public static void submit(final Callable<?> work, final WorkSubmitCallback callback) {
        ThreadPools.background.execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    // Any Exception from the work becomes a null result, the same as work that
                    // returns null. Errors are not caught.
                    result = work.call();
                } catch (Exception e) {
                    result = null;
                }
                final Object value = result;
                // The callback runs on the main thread whether the work returned or threw an
                // Exception.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.done(value);
                    }
                });
            }
        });
    }
}
