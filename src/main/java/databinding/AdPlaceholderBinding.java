/*
 * Wraps a single view with no children looked up; getRoot returns exactly the view given to the
 * constructor.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** Binding of layout ad_placeholder_item. */
public final class AdPlaceholderBinding implements ViewBinding {
    public final View root;

    public AdPlaceholderBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
