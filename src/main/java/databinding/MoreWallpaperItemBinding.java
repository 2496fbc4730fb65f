/*
 * Holds a wallpaper card and its preview image, both passed in by the caller. getRoot returns the
 * card.
 */
package databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.common.widgets.RatioImageView;

/** Binding of layout more_wallpaper_item. */
public final class MoreWallpaperItemBinding implements ViewBinding {
    public final CardView root;
    /**
     * Set to the same object as root, so both names refer to one card.
     */
    public final CardView rootView;
    public final RatioImageView previewIV;

    public MoreWallpaperItemBinding(CardView root, RatioImageView previewIV) {
        this.root = root;
        this.rootView = root;
        this.previewIV = previewIV;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
