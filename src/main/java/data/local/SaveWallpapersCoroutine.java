/*
 * Coroutine body that replaces the history file with exactly the given list, serialized as a
 * History with the shared Gson. It never reads the existing file, so earlier entries are lost and
 * the list is stored as passed in, with its order and any duplicate keys kept. Any exception is
 * caught, and the body always returns Unit.
 */
package data.local;

import app.util.AppUtil;


import com.bralerix.data.model.wallpaper.History;
import com.bralerix.data.model.wallpaper.Wallpaper;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bralerix.data.source.local.WallpapersLocalDataSource$saveWallpapers$2",
        f = "WallpapersLocalDataSource.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveWallpapersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
     public final List<Wallpaper> wallpapers;

    public SaveWallpapersCoroutine(List<Wallpaper> $wallpapers, Continuation<? super SaveWallpapersCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.wallpapers = $wallpapers;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);

        try {
            WallpapersLocalSource localSource = WallpapersLocalSource.INSTANCE;
            File file = WallpapersLocalSource.getHistoryFile();
            Intrinsics.checkNotNull(file);
            // The list is wrapped without being copied or filtered; an empty list writes a history
            // with no wallpapers.
            History historys = new History(this.wallpapers);
            String jsonStr = WallpapersLocalSource.gson.toJson(historys);
            Intrinsics.checkNotNullExpressionValue(jsonStr, "jsonStr");
            // This overwrites the file completely; nothing from the previous history survives.
            AppUtil.writeText(file, jsonStr);
            // The log message is built but not used.
            new SavedListMessage(this.wallpapers);

        } catch (Exception exception) {
            // A failure to serialize or write ends here, and the method still returns Unit.
            new SaveWallpapersFailedMessage(exception);

        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // The new instance keeps the same list, so a fresh run writes the same content.
        return (Continuation<Unit>) (Continuation) new SaveWallpapersCoroutine(this.wallpapers, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object scope, Object $completion) {
        // Runs a fresh copy through invokeSuspend and returns Unit, whatever the body does.
        SaveWallpapersCoroutine coroutine = (SaveWallpapersCoroutine) (Object) this.create(scope, (Continuation) $completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
