package nativead;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * Interface that supplies layout id and layout view items ids for native ads layout.
 */

public interface NativeAdViewBinder {
    /**
     * The layout inflated for each native ad; the other methods give view ids inside it.
     */
    @LayoutRes
    int getLayoutId();
    @IdRes int getOptionsId();
    @IdRes void bindTitle();
    @IdRes void bindBody();
    @IdRes void bindIcon();
    @IdRes void bindMedia();
    @IdRes void bindAdvertiser();
    @IdRes void bindCallToAction();
}
