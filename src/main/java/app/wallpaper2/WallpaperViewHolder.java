/*
 * Holds one grid cell's binding, whose root becomes itemView, and the callback to run with a
 * wallpaper whose delete icon was clicked.
 */
package app.wallpaper2;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.Wallpaper;

import databinding.ManagerWallpaperItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {

    public final ManagerWallpaperItemBinding binding;
    // called with the wallpaper whose delete icon was clicked
    public final Function1<Wallpaper, Unit> onDeleteClick;
    public static final WallpaperViewHolder.Companion companion;

    public WallpaperViewHolder(ManagerWallpaperItemBinding binding, Function1<? super Wallpaper, Unit> onDeleteClick) {
        super(binding.root);
        this.binding = binding;
        // The cast narrows Function1<? super Wallpaper, Unit> to the field's type, which works
        // because such a function accepts any Wallpaper.
        this.onDeleteClick = (Function1<Wallpaper, Unit>) onDeleteClick;
    }

    public static final class Companion {
    }

    static {
        companion = new WallpaperViewHolder.Companion();
    }
}
