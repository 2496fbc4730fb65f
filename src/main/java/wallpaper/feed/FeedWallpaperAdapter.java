package wallpaper.feed;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.detail.WallpaperDetailActivity;

import runtime.Intrinsics;

import java.util.ArrayList;

/**
 * Adapter for the feed fragment that opens the wallpaper detail screen when a wallpaper is
 * clicked.
 */
public final class FeedWallpaperAdapter extends WallpaperAdapter {

    public FeedWallpaperAdapter(WallpaperListFragment fragment, ArrayList<Item> items) {
        super(items);
        this.fragment = fragment;
    }

    @Override
    public final void openWallpaper(Wallpaper wallpaper) {
        Intrinsics.checkNotNullParameter(wallpaper, "item");
        // requireContext throws if the fragment is detached, so a click that arrives after detach
        // fails here.
        WallpaperDetailActivity.Companion.start(fragment.requireContext(), "wallpaper_page", wallpaper);
    }

    public final WallpaperListFragment fragment;
}
