/*
 * Looks up the thumbnail image once at construction, and resolves the corner dimension to whole
 * pixels for whoever binds the cell to apply.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.panda.R;

/**
 * A theme thumbnail cell (layout item_theme_thumb) with its corner radius in pixels.
 */
public final class ThemeThumbViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 1;
    public final ImageView thumbView;
    public final int radius;

    public ThemeThumbViewHolder(View itemView) {
        super(itemView);
        thumbView = itemView.findViewById(R.id.thumbView);
        // getDimensionPixelSize rounds the dimension to whole pixels, and a nonzero value comes
        // out as at least 1 px.
        radius = itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
    }
}
