/*
 * Handles a tap on a feed wallpaper by opening the detail screen, unless the wallpaper is locked
 * and the reward ad provider reports a loaded ad; in that case the wallpaper is parked on the
 * fragment and the ad is started from the fragment's activity.
 */
package wallpaper.feed;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.ui.detail.WallpaperDetailActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

public final class FeedWallpaperAdapter extends WallpaperAdapter {

    public FeedWallpaperAdapter(WallpaperListFragment fragment, ArrayList<Item> items) {
        super(items);
        this.fragment = fragment;
    }

    @Override
    public final void openWallpaper(Wallpaper wallpaper) {
        Intrinsics.checkNotNullParameter(wallpaper, "item");
        // A locked wallpaper waits for the rewarded ad; the fragment unlocks and opens it on the reward.
        if (WallpaperKt.isLocked(wallpaper)) {
            AdProvider provider = AdRegistry.findConfig(WallpaperListFragment.AD_REWARD_KEY);
            // If no provider is registered or no ad is loaded, a locked wallpaper falls through
            // and opens like an unlocked one.
            if (provider != null && provider.isLoaded(null)) {
                fragment.setPendingWallpaper(wallpaper);
                provider.findAdUnit(fragment.requireActivity());
                return;
            }
        }
        WallpaperDetailActivity.Companion.start(fragment.requireContext(), "wallpaper_page", wallpaper);
    }

    public final WallpaperListFragment fragment;
}
