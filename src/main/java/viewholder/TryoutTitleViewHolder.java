package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import databinding.TryoutCharTitleItemBinding;

/** Row of the try-out chat list showing a time and a message. */
public final class TryoutTitleViewHolder extends RecyclerView.ViewHolder {
    public final TryoutCharTitleItemBinding binding;

    /**
     * Only keeps the binding; it sets no time or message itself.
     */
    public TryoutTitleViewHolder(TryoutCharTitleItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
