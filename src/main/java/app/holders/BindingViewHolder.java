/*
 * Wraps an ApplySucceedItemBinding as a RecyclerView row. The binding's root becomes the item
 * view, and the binding is kept so callers can reach its child views; the Companion holds no
 * state.
 */
package app.holders;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ApplySucceedItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public static final Companion companion = new Companion();


    public final ApplySucceedItemBinding binding;

    public BindingViewHolder(ApplySucceedItemBinding binding) {
        super(binding.root);

        this.binding = binding;

    }

    public static final class Companion {
        public Companion() {
        }
    }
}
