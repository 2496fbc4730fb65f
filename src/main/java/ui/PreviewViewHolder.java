/*
 * Holds the view binding of the keyboard preview row, so the grid's adapter can reach that row's
 * views. The holder's item view is the binding's root.
 */
package ui;

import androidx.recyclerview.widget.RecyclerView;

import databinding.PreviewKeyboardBinding;

/**
 * The keyboard preview row of the theme grid (layout preview_keyboard_item).
 */
public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public final PreviewKeyboardBinding binding;

    public static final class Companion {
    }

    public PreviewViewHolder(PreviewKeyboardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
