/*
 * Holds a list row's FrameLayout root with a name label and a preview image, all looked up and
 * passed in by the caller. getRoot returns the frame.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout more_apps_item, built by MoreAppsAdapter.onCreateViewHolder. */
public final class ThemeItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView nameTV;
    public final ImageView previewIV;

    public ThemeItemBinding(FrameLayout root, TextView nameTV, ImageView previewIV) {
        this.root = root;
        this.nameTV = nameTV;
        this.previewIV = previewIV;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
