/*
 * A Kotlin coroutine body that rewrites the wallpaper history file without one wallpaper. It reads
 * the JSON history through WallpapersLocalSource's Gson, removes entries on a copy of the list and
 * writes a new History back to the same file. Failures are caught, so the coroutine always
 * completes with Unit.
 */
package data.local;

import com.bralerix.data.model.wallpaper.History;
import com.bralerix.data.model.wallpaper.Wallpaper;

import app.util.AppUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Removes every history entry with the wallpaper's key from the history file.
 */
public final class DeleteWallpaperCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Wallpaper wallpaper;

    public DeleteWallpaperCoroutine(Wallpaper wallpaper, Continuation<? super DeleteWallpaperCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.wallpaper = wallpaper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // This rethrows if the coroutine was started with a failure result.
        ResultKt.throwOnFailure($result);
        try {
            File file = WallpapersLocalSource.getHistoryFile();
            // With no history file, there is nothing to remove and nothing is written.
            if (file.exists()) {
                // Gson gives null for empty input, so an empty file leaves the history untouched.
                History history = WallpapersLocalSource.gson.fromJson(AppUtil.readText(file), History.class);
                if (history != null) {
                    // The removal works on a fresh list that this method owns, and the History
                    // read from the file is not changed.
                    List<Wallpaper> wallpapers = new ArrayList<>(history.getWallpapers());
                    CollectionsKt.removeAll(wallpapers, new KeyMatcher(this.wallpaper));
                    // The whole file is rewritten even when no entry matched.
                    AppUtil.writeText(file, WallpapersLocalSource.gson.toJson(new History(wallpapers)));
                }
            }
        } catch (Exception exception) {
            // Any failure to read, parse or write, including bad JSON, ends up here. The coroutine
            // still finishes normally.
            new SaveWallpaperFailedMessage(exception);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // A fresh copy for each launch, bound to the given completion.
        return (Continuation<Unit>) (Continuation) new DeleteWallpaperCoroutine(this.wallpaper, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object scope, Object $completion) {
        // This creates a copy and runs its body at once with Unit as the start result. The body
        // never suspends, so it returns Unit.
        return ((DeleteWallpaperCoroutine) (Object) this.create(scope, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
