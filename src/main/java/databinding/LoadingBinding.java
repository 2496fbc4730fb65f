/*
 * Wraps the single FrameLayout of a loading row. It looks up no children, and getRoot returns the
 * frame passed to the constructor.
 */
package databinding;

import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout loading_item. */
public final class LoadingBinding implements ViewBinding {
    public final FrameLayout root;

    public LoadingBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
