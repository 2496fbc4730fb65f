package viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.panda.R;

/** A background cell: its image, and the container of its "new" badge. */
public final class BackgroundHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final View container;

    /**
     * Either field is null when the item layout lacks its id. new_badge may be any View type.
     */
    public BackgroundHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.background_image);
        container = itemView.findViewById(R.id.new_badge);
    }
}
