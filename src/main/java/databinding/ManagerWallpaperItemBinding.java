/*
 * Holds a wallpaper card's views, supplied by the caller: the CardView root, a delete icon and a
 * ratio-sized preview image. The caller must look them up, since there is no inflate or bind here,
 * and getRoot returns the card.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.common.widgets.RatioImageView;

/** Binding of layout manager_wallpaper_item. */
public final class ManagerWallpaperItemBinding implements ViewBinding {
    public final CardView root;
    public final AppCompatImageView ivDelete;
    public final RatioImageView previewIV;

    public ManagerWallpaperItemBinding(CardView root, AppCompatImageView ivDelete, RatioImageView previewIV) {
        this.root = root;
        this.ivDelete = ivDelete;
        this.previewIV = previewIV;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
