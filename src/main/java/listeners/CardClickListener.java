package listeners;

import android.view.View;

import com.bralerix.data.model.ThemeItem;

import ui.ThemeCardViewHolder;

/**
 * A tap on a theme card (kind 1): hands the card's theme to the holder's itemClick.
 */
public final class CardClickListener implements View.OnClickListener {
    public final ThemeCardViewHolder holder;
    public final ThemeItem item;
    public final int kind;

    public CardClickListener(ThemeCardViewHolder holder, ThemeItem item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The theme is fixed when the listener is built, so a holder bound to another item needs a
        // new listener.
        holder.itemClick.invoke(item);
    }
}
