/*
 * RecyclerView adapter that shows SingleCategoryThemeThumb items as cover images. thumbs starts
 * empty and is filled by callers. Each bind loads the cover through Glide, cropped and then
 * rounded, and attaches a ThemeClickListener that carries the item and its position.
 */
package themecategory;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.panda.R;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;


import java.util.ArrayList;

import viewholder.ThemeThumbViewHolder;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list; onBindViewHolder casts each entry, so it must hold only SingleCategoryThemeThumb
     * objects.
     */
    public ArrayList thumbs;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        int type = ThemeThumbViewHolder.TYPE;
        View view = inflater.inflate(R.layout.item_theme_thumb, parent, false);
        return new ThemeThumbViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThemeThumbViewHolder viewHolder = (ThemeThumbViewHolder) holder;
        SingleCategoryThemeThumb thumb = (SingleCategoryThemeThumb) this.thumbs.get(position);
        ThemeClickListener listener = new ThemeClickListener(this, thumb, position);

        RequestBuilder<Drawable> requestBuilder = Glide.with(viewHolder.itemView.getContext()).load(thumb.getCover());

        int placeholderId = R.drawable.promotion_theme_placeholder;
        // The same drawable is shown while the cover loads and when the load fails.
        RequestOptions options = (RequestOptions) new RequestOptions().placeholder(placeholderId).error(placeholderId);
        // Order matters: the image is first center-cropped to the view, then its corners are
        // rounded with the holder's radius, so the rounding applies to the cropped edges.
        Transformation[] transformations = new Transformation[2];
        transformations[0] = new CenterCrop();
        viewHolder.itemView.getContext();
        transformations[1] = new RoundedCorners(viewHolder.radius);
        options = (RequestOptions) options.transform(transformations);
        requestBuilder.apply(options).into(viewHolder.thumbView);
        // A new listener is set on every bind, so a recycled view always reports its current item
        // and position.
        viewHolder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // Zero until a caller adds thumbs, so a new adapter shows no rows.
        return this.thumbs.size();
    }

    /**
     * The context is kept so ThemeClickListener can start activities from it; the inflater comes
     * from the "layout_inflater" system service.
     */
    public ThemeAdapter(Context context) {
        this.context = context;
        Object systemService = context.getSystemService("layout_inflater");
        this.inflater = (LayoutInflater)systemService;
        ArrayList arrayList = new ArrayList();
        this.thumbs = arrayList;
    }
}
