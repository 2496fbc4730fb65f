/*
 * Groups the views of a list item: a RelativeLayout root with an action button, a preview frame
 * and an image. There is no inflate or bind, so whoever creates it must find the views and pass
 * them in. getRoot returns the same root given here.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import com.bralerix.plugin.view.RippleTextView;

/** Binding of layout internal_wallpaper_item. */
public final class ImageItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RippleTextView actionButton;
    public final FrameLayout previewLayout;
    public final ImageView image;

    public ImageItemBinding(RelativeLayout root, RippleTextView actionButton, FrameLayout previewLayout, ImageView image) {
        this.root = root;
        this.actionButton = actionButton;
        this.previewLayout = previewLayout;
        this.image = image;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
