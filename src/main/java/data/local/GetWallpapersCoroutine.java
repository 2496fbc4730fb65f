/*
 * Coroutine body that reads the wallpaper history file and returns the wallpapers in it, parsed
 * from JSON into History with the shared Gson. The body never suspends, so a single call to
 * invokeSuspend runs it from start to finish.
 */
package data.local;

import app.util.AppUtil;


import com.bralerix.data.model.wallpaper.History;

import java.io.File;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bralerix.data.source.local.WallpapersLocalDataSource$getWallpapers$2",
        f = "WallpapersLocalDataSource.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GetWallpapersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public GetWallpapersCoroutine(Continuation<? super GetWallpapersCoroutine> $completion) {
        super(2, (Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // If the coroutine is resumed with a failure, this rethrows it before any file work.
        ResultKt.throwOnFailure($result);
        List wallpapers;
        // A missing, empty or unreadable history file yields an empty list.
        try {
            WallpapersLocalSource localSource = WallpapersLocalSource.INSTANCE;
            File historyFile = WallpapersLocalSource.getHistoryFile();
            if (!historyFile.exists()) {
                return EmptyList.INSTANCE;
            }

            String json = AppUtil.readText(historyFile);
            // Gson returns null for empty input, so an empty file is handled here instead of
            // reaching the parse.
            if (json.length() == 0) {
                return EmptyList.INSTANCE;
            }

            // Whitespace-only text parses to null, and calling getWallpapers on null throws, which
            // the catch turns into an empty list.
            wallpapers = WallpapersLocalSource.gson.fromJson(json, History.class).getWallpapers();
        } catch (Exception exception) {
            wallpapers = EmptyList.INSTANCE;
        }

        return wallpapers;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // The value argument is ignored; every new instance runs the same read with only the new
        // completion.
        return (Continuation<Unit>) (Continuation) new GetWallpapersCoroutine((Continuation) $completion);
    }

    @Override
    public final Object invoke(Object scope, Object $completion) {
        // The result of invokeSuspend, a wallpaper list, is returned directly because the body has
        // no suspension point.
        return new GetWallpapersCoroutine((Continuation) $completion).invokeSuspend(Unit.INSTANCE);
    }
}
