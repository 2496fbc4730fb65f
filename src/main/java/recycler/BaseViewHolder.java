package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list row holders.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the row view as RecyclerView.ViewHolder does and adds nothing.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
