/*
 * Base for theme row holders. The constructor attaches a debounced click listener that reports
 * whichever item is bound at click time, and bind stores the item and loads its thumbnail with
 * Glide into the image view the subclass returns. Subclasses must call super.bind, since the click
 * handler depends on the item stored there.
 */
package app.moreapps;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.panda.R;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;

import ui.clickguard.DebouncedClickListener;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public abstract class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final Function1<ThemeItem, Unit> itemClick;
    /**
     * Null until the first bind; the click handler checks for that.
     */
    public ThemeItem theme;

    public ThemeViewHolder(View view, Function1<? super ThemeItem, Unit> itemClick) {
        super(view);
        this.itemClick = (Function1<ThemeItem, Unit>) itemClick;
        // Reads this.theme when the click happens rather than capturing an item, so a recycled
        // holder reports the item it was most recently bound to.
        Function1<View, Unit> onClick = it -> {
            ThemeItem current = this.theme;
            // Clicks before an item is bound, or on the empty placeholder item, are ignored
            if (current != null && current != ThemeItem.Companion.getEMPTY()) {
                this.itemClick.invoke(current);
            }
            return Unit.INSTANCE;
        };
        view.setOnClickListener(new DebouncedClickListener(onClick));
    }

    @CallSuper
    public void bind(ThemeItem themeItem) {
        this.theme = themeItem;
        Theme theme = themeItem.getTheme();
        // Corner radius in pixels for the rounded-corner transform; the placeholder drawable is
        // shown while the URL loads.
        int dimensionPixelSize = this.itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
        RequestBuilder<?> request = Glide.with(this.itemView.getContext()).load(theme.getThumbUrl()).placeholder(R.drawable.promotion_theme_placeholder);
        RoundedCorners roundedCornersTransform = new RoundedCorners(dimensionPixelSize);
        // getImageView is called at bind time, after the subclass constructor has run, so a field
        // it returns is already set.
        request.transform(roundedCornersTransform).into(getImageView());
    }

    public abstract ImageView getImageView();
}
