/*
 * Turns a click on a wallpaper cell into an openWallpaper call on the adapter, resolving the
 * holder's current position against the adapter's item list at the moment of the click.
 */
package wallpaper.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.WallpaperItem;

public final class WallpaperClickListener implements View.OnClickListener {
    public WallpaperClickListener(WallpaperAdapter adapter, MoreWallpaperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        WallpaperAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // getBindingAdapterPosition returns NO_POSITION (-1) while the holder is being removed or
        // rebound, so the click is ignored then.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Item item = adapter.items.get(position);
        // Positions that hold something other than a WallpaperItem are ignored, so a click never
        // opens a non-wallpaper item.
        if (item instanceof WallpaperItem) {
            adapter.openWallpaper(((WallpaperItem) item).getWallpaper());
        }
    }

    public final WallpaperAdapter adapter;
    public final MoreWallpaperViewHolder holder;
}
