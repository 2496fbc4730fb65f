package app.view;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the designer screen: one text row per tag of the designer's themes.
 */
public final class DesignerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The screen that hosts the list. */
    public interface Listener {
    }

    public final Listener listener;
    /**
     * The host fills this list and must notify the adapter after changing it.
     */
    public final List<String> items = new ArrayList<>();

    public DesignerListAdapter(Listener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Padding is in raw pixels, so rows look tighter on dense screens.
        row.setPadding(24, 16, 24, 16);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
