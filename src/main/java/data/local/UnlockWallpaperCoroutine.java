package data.local;

import com.bralerix.data.model.wallpaper.History;
import com.bralerix.data.model.wallpaper.StateKt;
import com.bralerix.data.model.wallpaper.Wallpaper;

import app.util.AppUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Records a wallpaper's unlock in the history file: the saved entry with its key takes the new state, or the
 * wallpaper is put first when it has none, so the lock state of every list follows it.
 */
public final class UnlockWallpaperCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Wallpaper wallpaper;

    public UnlockWallpaperCoroutine(Wallpaper wallpaper, Continuation<? super UnlockWallpaperCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.wallpaper = wallpaper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // one unlock at a time: each reads the history the one before it wrote, so none is lost
        synchronized (WallpapersLocalSource.INSTANCE) {
            try {
                File file = WallpapersLocalSource.getHistoryFile();
                // A missing file starts an empty list, so the first unlock creates the history.
                History history = file.exists()
                        ? WallpapersLocalSource.gson.fromJson(AppUtil.readText(file), History.class) : null;
                List<Wallpaper> wallpapers = history != null ? new ArrayList<>(history.getWallpapers()) : new ArrayList<>();
                Wallpaper saved = null;
                for (Wallpaper candidate : wallpapers) {
                    // The first entry with the same key wins.
                    if ((boolean) new KeyMatcher(wallpaper).invoke(candidate)) {
                        saved = candidate;
                        break;
                    }
                }
                // An entry that has a state keeps its place; only its state takes the new one.
                if (saved != null && saved.getState() != null) {
                    StateKt.set(saved.getState(), wallpaper.getState());
                } else {
                    // A match without a state is swapped for the new wallpaper at index 0. With no
                    // match, the wallpaper is added at index 0.
                    wallpapers.remove(saved);
                    wallpapers.add(0, wallpaper);
                }
                AppUtil.writeText(file, WallpapersLocalSource.gson.toJson(new History(wallpapers)));
            } catch (Exception exception) {
                // Failure is wrapped and goes no further, and leaving the block releases the lock
                // either way.
                new SaveWallpaperFailedMessage(exception);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new UnlockWallpaperCoroutine(this.wallpaper, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object scope, Object $completion) {
        return ((UnlockWallpaperCoroutine) (Object) this.create(scope, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
