/*
 * Predicate used for removal: it returns true when an item's wallpaper key equals the given
 * wallpaper's key.
 */
package app.wallpaper2;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperManagerItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// matches list items that hold the given wallpaper's key
public final class WallpaperKeyMatcher extends Lambda implements Function1 {

    public final Wallpaper wallpaper;

    public WallpaperKeyMatcher(Wallpaper wallpaper) {
        super(1);
        this.wallpaper = wallpaper;
    }

    @Override
    public final Object invoke(Object value) {
        WallpaperManagerItem it = (WallpaperManagerItem) value;
        // Intrinsics.areEqual is null-safe, so two null keys count as a match.
        return Intrinsics.areEqual(it.getWallpaper().getKey(), this.wallpaper.getKey());
    }

}
