/*
 * Shows paged theme thumbnails followed by one footer row. items holds ForyouThumb entries. The
 * loading and hasMore flags are set from outside and are read only when the footer is bound. Thumb
 * rows load their image with Glide and open the theme content screen when tapped.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.store.foryou.model.ForyouThumb;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ikeyboard.theme.panda.R;

import java.util.ArrayList;

import viewholder.ThemeThumbViewHolder;

/**
 * The for-you grid: theme thumbnails (view type 1, half a row; a tap opens the theme content screen) and, below them, a footer row (type 2, a full row)
 * whose spinner shows while the next page loads.
 */
public final class ForYouAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 2;
    public final ArrayList<Object> items = new ArrayList<>();
    public boolean hasMore = true;
    public boolean loading;
    private final LayoutInflater inflater;

    public ForYouAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // There is no footer for an empty list: 10 thumbs give 11 rows, and 0 thumbs give 0 rows.
        return items.isEmpty() ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below items.size() are thumbs; the one position equal to size is the footer.
        return position < items.size() ? ThemeThumbViewHolder.TYPE : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ThemeThumbViewHolder.TYPE) {
            return new ThemeThumbViewHolder(inflater.inflate(R.layout.item_theme_thumb, parent, false));
        }
        // RecyclerView.ViewHolder is abstract, so the footer uses an empty anonymous subclass.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.for_you_loading_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ThemeThumbViewHolder) {
            ThemeThumbViewHolder thumbHolder = (ThemeThumbViewHolder) holder;
            // Assumes every entry of items is a ForyouThumb; any other type throws
            // ClassCastException here.
            ForyouThumb thumb = (ForyouThumb) items.get(position);
            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image.
            // The placeholder shows until the image loads.
            Glide.with(holder.itemView.getContext()).load(thumb.getThumbnail()).placeholder(R.drawable.promotion_theme_placeholder)
                    .transform(new CenterCrop(), new RoundedCorners(thumbHolder.radius)).into(thumbHolder.thumbView);
            // A cell opens the theme content screen; the category name tells it the theme came from "for you".
            thumbHolder.itemView.setOnClickListener(v -> {
                Context context = v.getContext();
                context.startActivity(new Intent(context, ThemeContentActivity.class).putExtra("key", thumb.getKey())
                        .putExtra("package_name", thumb.getPackageName()).putExtra("key_source", "foryou")
                        .putExtra("key_category_name", context.getString(R.string.title_category_foryou)));
            });
        } else {
            // The spinner shows only when loading and hasMore are both true. A change to either
            // flag takes effect only when the footer is next bound.
            holder.itemView.findViewById(R.id.loadingBar).setVisibility(loading && hasMore ? View.VISIBLE : View.GONE);
        }
    }
}
