package u1;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import w1.OnItemClickListener;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served by Maven Central): a
 * RecyclerView adapter over a data list that reports item clicks to its listener.
 */
public abstract class QuickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public List<T> data = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    protected abstract void convert(VH holder, T item);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, data.get(position));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(this, v, pos);
            }
        });
    }

    /**
     * Counts data only; BaseQuickAdapter also counts headers and footers.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }
}
