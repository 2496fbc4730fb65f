/*
 * Sizes grid cells so that each wallpaper takes one column, while every other item, such as
 * titles, ads and loading rows, fills the whole row of spanCount columns.
 */
package wallpaper.feed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.WallpaperItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class WallpaperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public WallpaperSpanSizeLookup(WallpaperListFragment fragment, int spanCount) {
        this.fragment = fragment;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int position) {
        WallpaperListFragment fragment = this.fragment;
        ArrayList<Item> items = fragment.items;
        if (items != null) {
            // Reads the fragment's list at layout time, so it has to be the same list the adapter
            // shows, or positions will not line up.
            Object obj = items.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
            // Wallpapers take a single span, every other item takes spanCount
            return obj instanceof WallpaperItem ? 1 : spanCount;
        }
        Intrinsics.throwUninitializedPropertyAccessException("items");
        throw null;
    }

    public final WallpaperListFragment fragment;

    public final int spanCount;
}
