/*
 * Gives each WallpaperItem one grid column and every other entry in activity.items a full row of
 * spanCount columns.
 */
package app.zaldadex;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.data.model.WallpaperItem;
import com.bralerix.ui.result.ZaldaDexActivity;

public final class WallpaperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ZaldaDexActivity activity;
    public final int spanCount;

    public WallpaperSpanSizeLookup(ZaldaDexActivity activity, final int spanCount) {
        this.activity = activity;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        // With spanCount 3, three wallpapers share a row while any non-wallpaper item takes all
        // three columns.
        return activity.items.get(position) instanceof WallpaperItem ? 1 : spanCount;
    }
}
