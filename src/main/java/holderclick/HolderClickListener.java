package holderclick;

import android.view.View;

import com.bralerix.data.model.wallpaper.Wallpaper;

import app.wallpaper2.WallpaperViewHolder;

/**
 * The app's own click listener on a list holder, made with a kind that picks the branch.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final Object holder;
    public final Object item;
    public final int kind;

    public HolderClickListener(Object holder, Object item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 1 acts. For it, holder must be a WallpaperViewHolder and item a Wallpaper, or
        // the casts throw.
        switch (kind) {
            case 1:
                // the delete icon of a saved wallpaper
                ((WallpaperViewHolder) holder).onDeleteClick.invoke((Wallpaper) item);
                break;
            default:
                break;
        }
    }
}
