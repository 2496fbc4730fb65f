/*
 * Pairs an ad row's outer FrameLayout with an inner adContainer frame. Both come from the caller,
 * and getRoot returns the outer one.
 */
package databinding;

import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout native_ad_item. */
public final class NativeAdBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout adContainer;

    public NativeAdBinding(FrameLayout root, FrameLayout adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
