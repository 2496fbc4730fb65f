/*
 * Serves as several callbacks at once, with target, arg and kind cast to whatever each interface
 * method needs. execute loads pending data for an EventRecord from the scheduler's event store.
 * invoke fires one of three PlayerEventsListener notifications, chosen by kind. then either
 * removes a key from a pending-request map or stores a fetch outcome status, and always returns
 * the task unchanged. onReady passes one provider on to two ReadyHandlers, and done notifies live
 * ApkEventListeners about an intent's action.
 */
package scheduler;

import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.kika.modulesystem.workman.WorkMan;
import com.bralerix.receiver.ApkMonitorReceiver;

import components.ComponentState;

import deferred.DeferredValue;
import deferred.ValueSource;

import events.EventRecord;

import fetch.ThrottledFetchException;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

import listeners.ListenerGroup;

import monitor.ApkEventListener;

import playeranalytics.PlayerEventsListener;

import requests.PendingRequests;

import tasks.TaskRunner;

public final class CallbackAdapter implements TaskRunner.Task2, ListenerGroup.Event, DeferredValue.ReadyHandler, Continuation, WorkMan.WorkSubmitCallback {
    public final Object target;
    public final Object arg;
    /**
     * Read only by invoke and then; the other methods ignore it.
     */
    public final int kind;

    public CallbackAdapter(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object execute() {
        Scheduler owner = (Scheduler) target;
        EventRecord request = (EventRecord) arg;
            return owner.eventStore.loadPending(request);
    }

    @Override
    public void invoke(Object obj) {
        // Kind 1 reports a DRM session release, kind 2 fires onVideoEnabled then onDecoderEnabled
        // in that order, and any other value reports DRM keys restored.
        switch (kind) {
            case 1:
                ((PlayerEventsListener)obj).onDrmSessionReleased();
                break;

            case 2:
                PlayerEventsListener eventsListener = (PlayerEventsListener) obj;
                eventsListener.onVideoEnabled();
                eventsListener.onDecoderEnabled();
                break;

            default:
                ((PlayerEventsListener)obj).onDrmKeysRestored();
                break;
        }
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            // Removing the key under the PendingRequests lock means it no longer counts as
            // pending, even when the task failed.
            case 5: {
                PendingRequests requests = (PendingRequests) target;
                String key = (String) arg;
                synchronized (requests) {
                    requests.pending.remove(key);
                    return task;
                }
            }
            default: {
                com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) target;
                Date date = (Date) arg;

                int[] intervals = com.google.firebase.remoteconfig.internal.a_2.k;
                Objects.requireNonNull(fetchHandler);
                // Status codes written are -1 with the fetch time from arg on success, 2 for a
                // ThrottledFetchException and 1 for any other exception; a failed task with a null
                // exception writes nothing. Each write holds the lock on metadataClient.b.
                if (task.isSuccessful()) {
                    com.google.firebase.remoteconfig.internal.b metadataClient = fetchHandler.h;
                    synchronized (metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        if (exception instanceof ThrottledFetchException) {
                            com.google.firebase.remoteconfig.internal.b metadataClient = fetchHandler.h;
                            synchronized (metadataClient.b) {
                                metadataClient.a.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            com.google.firebase.remoteconfig.internal.b metadataClient = fetchHandler.h;
                            synchronized (metadataClient.b) {
                                metadataClient.a.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // Passing the same task through lets later continuations see the fetch's own
                // result or failure.
                return task;
            }
        }
    }

    @Override
    public void onReady(ValueSource provider) {
        // target is notified before arg, and both receive the same provider.
        int counter = ComponentState.counter;
        ((DeferredValue.ReadyHandler)target).onReady(provider);
        ((DeferredValue.ReadyHandler)arg).onReady(provider);
    }

    @Override
    public void done(Object obj1) {
        Intent intent = (Intent) target;
        String uid = (String) arg;
        String pkg = (String) obj1;
        // Walks the static listener list; entries whose listener has been collected are skipped
        // but left in place. Each live listener gets the intent's action and the uid from arg,
        // while the done argument is not forwarded.
        Iterator<WeakReference<ApkEventListener>> it = ApkMonitorReceiver.listeners.iterator();
        while (it.hasNext()) {
            WeakReference<ApkEventListener> next = it.next();
            if (next.get() != null) {
                next.get().onApkEvent(intent.getAction(), uid);
            }
        }
    }
}
