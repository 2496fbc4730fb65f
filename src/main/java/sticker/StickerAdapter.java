package sticker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.Sticker2;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.panda.R;

import java.util.ArrayList;
import java.util.List;

/** The stickers of one group as a grid of images (Sticker2ContentActivity's list); items are image URLs. */
public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    /**
     * Replaced as a whole by setStickers; positions here are what a click's adapter position
     * indexes.
     */
    public final List<String> items = new ArrayList<>();
    /** The group shown (the sticker list's "all stickers" group), or null. */
    public Sticker2.StickerGroup stickerGroup;
    /** A tap on a sticker (the store page opens its group), or null. */
    public View.OnClickListener itemClickListener;

    public void setStickers(List<String> stickers) {
        items.clear();
        items.addAll(stickers);
        // Whole-list refresh, since the new list may share no items with the old.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // 80 dp square; at density 2.0 that is 160 px.
        int size = (int) (80 * parent.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(imageView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Placeholder shown while loading and reused on failure, so a broken URL still keeps its
        // cell.
        Glide.with(holder.imageView).load(items.get(position)).placeholder(R.drawable.img_placeholder_corners_12dp)
                .error(R.drawable.img_placeholder_corners_12dp).into(holder.imageView);
        // One listener for all cells; the view it receives tells which position was tapped.
        holder.imageView.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public Holder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
