/*
 * Gives GridLayoutManager each row's column span, read from the fragment adapter's items.
 */
package app.theme.home;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.ThemeItem;

public final class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ThemeHomeFragment2 fragment;

    @Override
    public final int getSpanSize(int position) {
        // Theme cards take one column; every other row spans both.
        Item item = (Item) this.fragment.adapter.items.get(position);
        // position must lie inside the adapter's items list.
        return item instanceof ThemeItem ? 1 : 2;
    }

    public ThemeSpanSizeLookup(ThemeHomeFragment2 fragment) {
        this.fragment = fragment;
    }
}
