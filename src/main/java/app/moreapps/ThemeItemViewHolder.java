/*
 * Row holder for the more-apps list: the base ThemeViewHolder takes the binding root and click
 * callback and loads the thumbnail into previewIV, which getImageView supplies, and this class
 * then writes the theme's name into nameTV.
 */
package app.moreapps;

import android.widget.ImageView;

import com.bralerix.data.model.ThemeItem;

import databinding.ThemeItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ThemeItemViewHolder extends ThemeViewHolder {
    public static final Companion Companion = new Companion();
    public final ThemeItemBinding binding;
    public final ImageView previewView;

    public static final class Companion {
    }

    public ThemeItemViewHolder(ThemeItemBinding themeItemBinding, Function1<? super ThemeItem, Unit> itemClick) {
        super(themeItemBinding.root, itemClick);
        this.binding = themeItemBinding;
        this.previewView = themeItemBinding.previewIV;
    }

    @Override
    public final void bind(ThemeItem themeItem) {
        super.bind(themeItem);
        // Runs after super.bind, so the item is already stored for clicks and the thumbnail load
        // has started.
        this.binding.nameTV.setText(themeItem.getTheme().getName());
    }

    @Override
    public final ImageView getImageView() {
        return this.previewView;
    }
}
