/*
 * Row holder for an image item that sets itself up once in its constructor. Glide loads the image
 * that FloatModeChecker.getImage picks for the item's resources into binding.image. The action
 * button gets an ApplyOrExitListener built with the item context, and nothing here changes per
 * position.
 */
package app.holders;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.ApplyOrExitListener;

import helper.FloatModeChecker;

import databinding.ImageItemBinding;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public static final Companion companion = new Companion();

    public ImageViewHolder(ImageItemBinding binding) {
        super(binding.root);

        Context context = itemView.getContext();
        Glide.with(context)
                .load(FloatModeChecker.getImage(itemView.getResources()))
                .into(binding.image);
        binding.actionButton.setOnClickListener(new ApplyOrExitListener(context, 3));
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
