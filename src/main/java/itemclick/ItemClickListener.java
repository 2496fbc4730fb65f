package itemclick;

import android.view.View;

import com.bralerix.data.model.wallpaper.WallpaperManagerItem;
import com.bralerix.ui.detail.WallpaperDetailActivity;

/**
 * The app's own click listener on a list item, made with a kind that picks the branch.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final int kind;

    public ItemClickListener(Object adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Only kind 1 acts, and for it item must be a WallpaperManagerItem, or the cast
            // throws.
            case 1: {
                // a saved wallpaper opens its detail, except in edit mode
                WallpaperManagerItem managerItem = (WallpaperManagerItem) item;
                // While the item shows its delete mark, which is edit mode, a tap opens nothing.
                if (!managerItem.getHasDelete()) {
                    WallpaperDetailActivity.Companion.start(view.getContext(), "wallpaper_manage", managerItem.getWallpaper());
                }
                break;
            }
            default:
                break;
        }
    }
}
