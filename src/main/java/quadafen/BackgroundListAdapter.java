/*
 * Binds TortaRenViewModel layout items of three kinds. Type 2 is a group header showing the group
 * name. Type 3 is a camera or gallery tile with a bundled image and a click listener chosen by
 * background.type. Every other type is a theme background with a Glide thumbnail, an optional
 * "new" badge and a BackgroundClickListener. The selected background and holder kept here are read
 * by applyBackground and by the fragment's permission replay.
 */
package quadafen;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.tortaren.model.Background;
import com.bralerix.tortaren.model.BackgroundLayoutItem;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.panda.R;

import java.util.ArrayList;

import viewholders.BackgroundHolder;

/** Rows of the background picker (types as in TortaRenViewModel.buildLayoutItems). */
public final class BackgroundListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Ids of the backgrounds that came before the "new" badge; they never show it. */
    public static final String[] ids = new String[106];

    static {
        // ids[i] is i + 1 as text, so the array runs "1" to "106".
        for (int i = 0; i < ids.length; i++) {
            ids[i] = String.valueOf(i + 1);
        }
    }

    public final BackgroundFragment fragment;
    /**
     * getItemCount and getItemViewType read this list directly, so any change to it needs a
     * RecyclerView notify call.
     */
    public final ArrayList<BackgroundLayoutItem> items = new ArrayList<>();
    /**
     * Stays null until assigned; applyBackground reads selectedBackground and BackgroundFragment
     * clicks selectedHolder's row again.
     */
    public Background selectedBackground;
    public BackgroundHolder selectedHolder;

    public BackgroundListAdapter(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    public BackgroundFragment getBackgroundFragment() {
        return fragment;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Headers get a plain holder; onBindViewHolder expects its root to be a TextView.
        if (viewType == 2) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_background_group, parent, false)) {};
        }
        return new BackgroundHolder(inflater.inflate(R.layout.item_background, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        BackgroundLayoutItem item = items.get(position);
        if (item.type == 2) {
            ((TextView) viewHolder.itemView).setText(item.group.name);
            return;
        }
        BackgroundHolder holder = (BackgroundHolder) viewHolder;
        Background background = item.background;
        // Tiles hide the badge container; background.type 1 opens the camera, and any other type
        // opens the gallery.
        if (item.type == 3) {
            holder.image.setImageResource(background.drawable);
            holder.container.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(background.type == 1 ? new CameraClickListener(this) : new GalleryClickListener(this));
            return;
        }
        // The badge shows only when the background has a non-empty value and its id's flag in that
        // preferences file is still true; the default is true, so an id with no stored flag shows
        // the badge.
        boolean isNew = !TextUtils.isEmpty(background.background)
                && holder.itemView.getContext().getSharedPreferences("548464864", 0).getBoolean(String.valueOf(background.id), true);
        holder.container.setVisibility(isNew ? View.VISIBLE : View.GONE);
        // Glide is not called when there is no thumbnail.
        if (!TextUtils.isEmpty(background.thumbnail)) {
            Glide.with(holder.image).load(background.thumbnail).into(holder.image);
        }
        holder.itemView.setOnClickListener(new BackgroundClickListener(this, background, holder));
    }

    /** Makes the selected background the theme's background. */
    public void applyBackground(View v) {
        ((TortaRenActivity) fragment.requireActivity()).applyBackground(selectedBackground.background);
    }
}
