/*
 * Shows wallpapers as grid cells in a RecyclerView. onCreateViewHolder inflates a cell and checks
 * its two views. onBindViewHolder loads the thumbnail with Glide, shows or hides the delete icon
 * from the item's flag, and sets click listeners. The list in items is read by position for both
 * binding and counting, so it must hold WallpaperManagerItem objects. Each holder gets its own
 * WallpaperDeleteHandler, which needs this adapter to be a
 * WallpaperManageFragment.FragmentAdapter.
 */
package app.wallpaper2;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.panda.R;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperManagerItem;

import databinding.ManagerWallpaperItemBinding;

import holderclick.HolderClickListener;

import itemclick.ItemClickListener;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter {

    public final ArrayList items = new ArrayList();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The cast holds because onCreateViewHolder returns only WallpaperViewHolder instances.
        WallpaperViewHolder holderRef = (WallpaperViewHolder) holder;
        WallpaperManagerItem item = (WallpaperManagerItem) items.get(pos);
        Wallpaper wallpaper = item.getWallpaper();
        RequestBuilder<Drawable> requestBuilder =
                Glide.with(holderRef.itemView.getContext()).load(wallpaper.getThumbUrl()).placeholder(R.color.wallpaper_feed_placeholder);
        // set preview part
        requestBuilder.into(holderRef.binding.previewIV);
        ImageView imageView = holderRef.binding.ivDelete;
        // GONE rather than INVISIBLE, so a hidden icon takes no space; the fragment's setEditMode
        // sets this flag on every item.
        if (item.getHasDelete()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, so a recycled cell always refers to its current
        // wallpaper and item.
        holderRef.binding.ivDelete.setOnClickListener((View.OnClickListener) (new HolderClickListener(holderRef, wallpaper, 1)));
        // set click event
        holderRef.itemView.setOnClickListener((View.OnClickListener) (new ItemClickListener(this, item, 1)));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WallpaperViewHolder.Companion companion = WallpaperViewHolder.companion;
        int layoutId = R.layout.manager_wallpaper_item;
        // Handed to the holder as its onDeleteClick callback.
        WallpaperDeleteHandler deleteListener = new WallpaperDeleteHandler(this);
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // id always holds the last ID looked up, so a failed lookup names that view below: with
        // ivDelete present but previewIV missing, the message names previewIV.
        int id = R.id.ivDelete;
        AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(v, id);
        if (ivDelete != null) {
            id = R.id.previewIV;
            RatioImageView previewIV = (RatioImageView) ViewBindings.findChildViewById(v, id);
            if (previewIV != null) {
                // The layout's root must be a CardView or this cast throws.
                ManagerWallpaperItemBinding binding = new ManagerWallpaperItemBinding((CardView) v, ivDelete, previewIV);
                return new WallpaperViewHolder(binding, deleteListener);
            }
        }
        String id2Name = v.getResources().getResourceName(id);
        String resourceNotFound = "Missing required view with ID: ";
        resourceNotFound = resourceNotFound.concat(id2Name);
        throw new NullPointerException(resourceNotFound);
    }
}
