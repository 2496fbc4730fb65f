package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import databinding.TryoutCharAdItemBinding;

/** Row of the try-out chat list holding a native ad. */
public final class TryoutAdViewHolder extends RecyclerView.ViewHolder {
    public final TryoutCharAdItemBinding binding;

    /**
     * Only keeps the binding; it loads and binds no ad itself.
     */
    public TryoutAdViewHolder(TryoutCharAdItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
