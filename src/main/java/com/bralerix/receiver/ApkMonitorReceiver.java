/*
 * Passes each package broadcast to the registered listeners, with the action and the package part
 * of the data URI. Listeners are held weakly in a copy-on-write list, so collected ones are
 * skipped but not removed.
 */
package com.bralerix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import monitor.ApkEventListener;

/**
 * Package install/remove monitor: hands each broadcast's action and package to the live listeners
 * (the app branch of scheduler/CallbackAdapter.done).
 */
public class ApkMonitorReceiver extends BroadcastReceiver {
    public static final List<WeakReference<ApkEventListener>> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // For a data URI such as package:com.example.x this gives com.example.x. With no data,
        // listeners get null.
        String uid = data != null ? data.getSchemeSpecificPart() : null;
        Iterator<WeakReference<ApkEventListener>> it = listeners.iterator();
        while (it.hasNext()) {
            WeakReference<ApkEventListener> next = it.next();
            if (next.get() != null) {
                next.get().onApkEvent(intent.getAction(), uid);
            }
        }
    }
}
