/*
 * Removes one wallpaper from the page. When invoked with a Wallpaper, it copies the view model's
 * current list and drops every item with the same key. It then publishes the new list and whether
 * it is empty, and starts a coroutine that deletes the wallpaper from local storage. Nothing
 * happens while the list has no value yet.
 */
package app.wallpaper2;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperManagerItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import data.local.DeleteWallpaperCoroutine;
import data.local.WallpapersLocalSource;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

// Removes a deleted wallpaper from the list and deletes it from local storage
public final class WallpaperDeleteHandler extends Lambda<Unit> implements Function1<Wallpaper, Unit> {

    // adapter that created this handler
    public final WallpaperAdapter owner;

    public WallpaperDeleteHandler(final WallpaperAdapter owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Wallpaper wallpaper) {
        // The owner must be a WallpaperManageFragment.FragmentAdapter; any other adapter makes
        // this cast throw ClassCastException.
        WallpaperManageFragment.FragmentAdapter adapter = (WallpaperManageFragment.FragmentAdapter) owner;
        WallpaperManageFragment fragment = adapter.fragment;
        int flag = WallpaperManageFragment.DEFAULT_FLAG;
        WallpaperManageViewModel workerViewModel = fragment.getViewModel();
        List<WallpaperManagerItem> oldWallpapersData = workerViewModel.wallpapers.getValue();
        if (oldWallpapersData != null) {
            // A copy is edited, so the list the LiveData holds stays unchanged until setValue
            // publishes the new one.
            List updateWallpaperData = CollectionsKt.toMutableList((java.util.Collection) oldWallpapersData);
            CollectionsKt.removeAll(updateWallpaperData, new WallpaperKeyMatcher(wallpaper));
            workerViewModel.wallpapers.setValue(updateWallpaperData);
            workerViewModel.emptyFlag.setValue(((ArrayList) updateWallpaperData).isEmpty());
            WallpapersLocalSource localSource = WallpapersLocalSource.INSTANCE;
            // Launched in GlobalScope, not a lifecycle scope, so the deletion keeps running after
            // the page goes away.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteWallpaperCoroutine(wallpaper, null));
        }
        return Unit.INSTANCE;
    }
}
