/*
 * Coroutine body that saves one wallpaper into the history file as the most recent entry. It reads
 * and parses the current file, removes any entry with the same key, inserts the wallpaper at the
 * front and writes the whole History back as JSON. Any exception along the way is caught, and the
 * body always returns Unit.
 */
package data.local;

import app.util.AppUtil;


import com.bralerix.data.model.wallpaper.History;
import com.bralerix.data.model.wallpaper.Wallpaper;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bralerix.data.source.local.WallpapersLocalDataSource$saveWallpaper$3",
        f = "WallpapersLocalDataSource.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveWallpaperCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Wallpaper wallpaper;

    public SaveWallpaperCoroutine2(Wallpaper $wallpaper, Continuation<? super SaveWallpaperCoroutine2> $completion) {
        super(2, (Continuation) $completion);
        this.wallpaper = $wallpaper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);

        try {
            WallpapersLocalSource localSource = WallpapersLocalSource.INSTANCE;
            File file = WallpapersLocalSource.getHistoryFile();
            Intrinsics.checkNotNull(file);
            // A missing file (nothing saved yet) reads as empty.
            String json = file.exists() ? AppUtil.readText(file) : "";
            // Gson turns an empty string into null, which is why a fresh History is built when
            // nothing has been saved yet.
            History historys = WallpapersLocalSource.gson.fromJson(json, History.class);
            if (historys == null) {
                historys = new History(new ArrayList<>());
            }

            // Drop any earlier entry with the same key, then put this wallpaper first.
            CollectionsKt.removeAll(historys.getWallpapers(), new KeyMatcher(this.wallpaper));
            // Example: saving B into [A, B, C] first removes B and then yields [B, A, C], so each
            // key appears once and the newest entry comes first.
            historys.getWallpapers().add(0, this.wallpaper);
            History history = historys;
            String jsonStr = WallpapersLocalSource.gson.toJson(history);
            Intrinsics.checkNotNullExpressionValue(jsonStr, "gson.toJson(history)");
            // The whole file is rewritten with the full list, not appended to.
            AppUtil.writeText(file, jsonStr);

            // The log message is built but not used.
            new SavedMessage(this.wallpaper);

        } catch (Exception exception) {
            // A failure while reading, parsing or writing leaves the file as it was before the
            // write step and still ends in Unit.
            new SaveWallpaperFailedMessage(exception);

        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Each new instance carries the same wallpaper, so a fresh run saves the same item.
        return (Continuation<Unit>) (Continuation) new SaveWallpaperCoroutine2(this.wallpaper, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object scope, Object $completion) {
        // Runs a fresh copy through invokeSuspend and returns Unit, whatever the body does.
        SaveWallpaperCoroutine2 coroutine = (SaveWallpaperCoroutine2) (Object) this.create(scope, (Continuation) $completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
