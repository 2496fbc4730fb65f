/*
 * Adapts WallpaperAdapter for ZaldaDexActivity so that tapping a wallpaper either goes through a
 * rewarded ad or opens the detail screen. A locked wallpaper with a loaded "general_rewarded"
 * provider is stored in activity.pendingWallpaper and the provider's findAdUnit is called. Every
 * other case, including a locked wallpaper with no ad ready, starts WallpaperDetailActivity with
 * "apply_success".
 */
package app.zaldadex;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.result.ZaldaDexActivity;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import java.util.ArrayList;

import wallpaper.feed.WallpaperAdapter;

public final class WallpaperItemClickListener extends WallpaperAdapter {

    public final ZaldaDexActivity activity;

    public WallpaperItemClickListener(ZaldaDexActivity activity, ArrayList<Item> items) {
        super(items);
        this.activity = activity;
    }

    @Override
    public void openWallpaper(Wallpaper item) {
        if (WallpaperKt.isLocked(item)) {
            AdProvider adProvider = AdRegistry.INSTANCE.findConfig("general_rewarded");
            if (adProvider != null ? adProvider.isLoaded(null) : false) {
                activity.pendingWallpaper = item;
                AdProvider adProvider1 = AdRegistry.INSTANCE.findConfig("general_rewarded");
                // If this lookup returns null, the method returns without opening the detail
                // screen.
                if (adProvider1 == null) {
                    return;
                }
                adProvider1.findAdUnit(activity);
                return;
            }
        }

        WallpaperDetailActivity.Companion.start(activity, "apply_success", item);
    }
}
