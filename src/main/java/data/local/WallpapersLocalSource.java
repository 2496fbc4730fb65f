/*
 * Entry point for storing wallpaper history in a JSON file in the app's files directory.
 * getWallpapers and saveWallpaper pass their coroutine bodies, with Dispatchers.getIO(), to
 * AppUtil.runWithContext. The shared Gson and getHistoryFile are used by those bodies to read and
 * write the file.
 */
package data.local;

import app.util.AppUtil;


import com.google.gson.Gson;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.plugin.manager.App;

import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WallpapersLocalSource {
    /**
     * One Gson instance is shared by every read and write of the history file.
     */
    public static final Gson gson = new Gson();
    public static final WallpapersLocalSource INSTANCE = new WallpapersLocalSource();

    public final Object getWallpapers(Continuation<? super List<Wallpaper>> cont) {
        return AppUtil.runWithContext(Dispatchers.getIO(), new GetWallpapersCoroutine(null), cont);
    }

    public static final Object saveWallpaper(Wallpaper wallpaper, Continuation<? super Unit> cont) {
        Object result = AppUtil.runWithContext(Dispatchers.getIO(), new SaveWallpaperCoroutine2(wallpaper, null), cont);
        // The suspended marker is passed through so the caller suspends; any other result is
        // reported as Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    public static final File getHistoryFile() {
        // Every call builds a File for the same path in the context's files directory; it may not
        // exist yet.
        return new File(App.getContext().getFilesDir(), "history.json");
    }

}
