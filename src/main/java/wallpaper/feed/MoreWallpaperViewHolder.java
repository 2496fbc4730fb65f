/*
 * Builds and binds the grid cell for one wallpaper. The factory inflates the more_wallpaper_item
 * layout into a binding, and bindWallpaper loads the wallpaper's thumbnail into that cell's
 * preview image through Glide.
 */
package wallpaper.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.panda.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import kotlin.jvm.internal.Intrinsics;

import databinding.MoreWallpaperItemBinding;

public final class MoreWallpaperViewHolder extends RecyclerView.ViewHolder {

    public static final class Factory {
        public final MoreWallpaperViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_wallpaper_item, parent, false);
            // The layout root is cast to CardView, and the preview image must exist. If the lookup
            // finds no previewIV, inflation fails at once with the resource name in the message,
            // so no holder is left with a null image.
            RatioImageView ratioImageView = (RatioImageView)ViewBindings.findChildViewById(inflate, R.id.previewIV);
            if (ratioImageView == null) {
                String resourceName = inflate.getResources().getResourceName(R.id.previewIV);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return new MoreWallpaperViewHolder(new MoreWallpaperItemBinding((CardView)inflate, ratioImageView));
        }
    }

    public MoreWallpaperViewHolder(MoreWallpaperItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    public final void bindWallpaper(Wallpaper wallpaper) {
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
        RequestBuilder requestBuilder = Glide.with(this.itemView.getContext()).load(wallpaper.getThumbUrl());
        ((RequestBuilder) requestBuilder.placeholder(R.color.wallpaper_feed_placeholder)).into(binding.previewIV);
    }

    public final MoreWallpaperItemBinding binding;

    public static final MoreWallpaperViewHolder.Factory factory = new MoreWallpaperViewHolder.Factory();
}
