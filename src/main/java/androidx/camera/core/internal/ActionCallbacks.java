/*
 * Adapts single objects to several callback interfaces: each method casts the stored target to the
 * type it expects and forwards the call to it, so the interface an instance is used through must
 * match the target's type or a ClassCastException is thrown. Only invoke reads mode. Mode 4
 * reports a PlaybackInfo's playback state, and any other mode reports an ExoPlayerImpl's player
 * state. The other methods use the target the same way whatever the mode.
 */
package androidx.camera.core.internal;

import android.database.sqlite.SQLiteDatabase;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.chartboost.sdk.impl.AppSetIdHandler;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.kika.modulesystem.workman.WorkMan;
import com.bralerix.inputmethod.keyboard.Sticker2ContainerLayout;

import component.DeferredProvider;

import deferred.Deferred;
import deferred.DeferredHandler;
import deferred.EmptyProvider;

import encoding.Encoding;

import eventstore.SQLiteEventStore;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import mediautil.ListenerSet;

import player.ExoPlayerImpl;
import player.PlaybackInfo;
import player.Player;

import runtime.BackgroundTasks;
import runtime.Intrinsics;

/**
 * Shared implementation of several callback interfaces; {@link #mode} selects the behaviour
 * and {@link #target} is the object the callback acts on.
 */
public final class ActionCallbacks implements CallbackToFutureAdapter.Resolver, OnSuccessListener, SQLiteEventStore.Function,
        ListenerSet.Event, Deferred, Continuation, WorkMan.WorkNextCallback {
    /**
     * Fixed at construction; 4 picks the PlaybackInfo branch of invoke, every other value the
     * ExoPlayerImpl branch.
     */
    public final int mode;
    /**
     * Cast anew in each method, so a wrong type only fails when that method is called.
     */
    public final Object target;

    @Override
    public final void invoke(Object o) {
        // o must be a Player.Listener in both branches; the target type differs by mode.
        switch (mode) {
            case 4:
                {
                    PlaybackInfo playbackInfo = (PlaybackInfo) target;
                    Player.Listener listener = (Player.Listener) o;
                    int sessionCount = ExoPlayerImpl.sessionCount;
                    listener.onPlaybackStateChanged(playbackInfo.playbackState);
                    return;
                }
            default:
                {
                    ExoPlayerImpl player = (ExoPlayerImpl) target;
                    ((Player.Listener) o).onPlayerStateChanged(player.playerState);
                    return;
                }
        }
    }

    public ActionCallbacks(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void whenAvailable(DeferredHandler handler) {
        DeferredProvider provider = (DeferredProvider) target;
        // Locking on the provider makes the EmptyProvider check and the add to pendingHandlers one
        // step for any other code that also synchronizes on it.
        synchronized (provider) {
            // Handlers registered before the real provider arrives are kept to be replayed later.
            if (provider.delegate instanceof EmptyProvider) {
                provider.pendingHandlers.add(handler);
            }
            // The handler is passed to the current delegate even when it was also queued above.
            provider.delegate.whenAvailable(handler);
            return;
        }
    }

    @Override
    public final Object apply(Object o) {
        SQLiteEventStore store = (SQLiteEventStore) target;
        SQLiteDatabase database = (SQLiteDatabase) o;
        Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
        // A null target throws here, before either statement runs against the database.
        Objects.requireNonNull(store);
        // Clears every dropped-event row, then stamps the upload time from the store's clock; the
        // method always returns null.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
        return null;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return YuvToJpegProcessor.attachCloseCompleter((YuvToJpegProcessor) target, completer);
    }

    @Override
    public final void onSuccess(Object o) {
        ((AppSetIdHandler) target).onAppSetIdInfo((AppSetIdInfo) o);
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) target;
        ExecutorService executor = BackgroundTasks.EXECUTOR;
        // Copies the task's outcome into the source with try* calls, so a source that is already
        // completed is left unchanged instead of throwing.
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task must carry an exception; if it is null this throws and the source
            // stays incomplete.
            Objects.requireNonNull(exception);
            source.trySetException(exception);
        }
        return null;
    }

    @Override
    public final Object work(Object o) {
        Sticker2ContainerLayout layout = (Sticker2ContainerLayout) target;
        Class type = (Class) o;
        int displayMode = Sticker2ContainerLayout.displayMode;
        // The Class argument only has to pass the cast; the result comes from the layout alone.
        return layout.getRecentSticker();
    }
}
