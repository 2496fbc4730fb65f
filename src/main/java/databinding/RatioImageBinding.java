/*
 * Keeps two RatioImageView references handed in by the caller, rootView and imageView. getRoot
 * returns rootView, and nothing here inflates or looks up views.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;

/** Binding of layout more_apps_item_no_title, built by ThemeListAdapter.onCreateViewHolder. */
public final class RatioImageBinding implements ViewBinding {
    public final RatioImageView rootView;
    public final RatioImageView imageView;

    public RatioImageBinding(RatioImageView rootView, RatioImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public RatioImageView getRoot() {
        return rootView;
    }
}
