package ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemeItem;

import databinding.RatioImageBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A theme card of the theme grid: one rounded thumbnail; a tap hands the card's theme to itemClick.
 */
public final class ThemeCardViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public final RatioImageBinding binding;
    public final Function1<ThemeItem, Unit> itemClick;

    public static final class Companion {
    }

    /**
     * Keeps the binding and itemClick but sets no click listener itself, so whoever binds the card
     * must wire itemClick to the view.
     */
    public ThemeCardViewHolder(RatioImageBinding binding, Function1<ThemeItem, Unit> itemClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.itemClick = itemClick;
    }
}
