/*
 * Holds the views of a scrolling preview screen, handed in and stored as given. There is one
 * shared ad container and two parallel sets, one marked TG and one WA. Each set has a preview
 * image, an apply text, an unlock layout with its icon, a loading bar and a mask view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of layout more_keyboards_preview_fragment, built by MoreKeyboardsFragment.inflateBinding. */
public final class FragmentMoreKeyboardsPreviewBinding implements ViewBinding {
    public final ScrollView rootView;
    public final FrameLayout adContainer;
    public final TextView applyTGTV;
    public final TextView applyWATV;
    public final ImageView previewTGIV;
    public final ImageView previewWAIV;
    public final ProgressBar tgLoadingIV;
    /**
     * Typed as plain View, like waMaskView.
     */
    public final View tgMaskView;
    public final ImageView tgUnlockIV;
    public final LinearLayout unlockTGLayout;
    public final LinearLayout unlockWALayout;
    public final ProgressBar waLoadingIV;
    public final View waMaskView;
    public final ImageView waUnlockIV;

    /**
     * Fourteen parameters whose TG and WA counterparts share types, so swapping, for example,
     * tgMaskView and waMaskView compiles and silently crosses the two sets; keep the argument
     * order matching the field order.
     */
    public FragmentMoreKeyboardsPreviewBinding(ScrollView rootView, FrameLayout adContainer, TextView applyTGTV,
                                               TextView applyWATV, ImageView previewTGIV, ImageView previewWAIV,
                                               ProgressBar tgLoadingIV, View tgMaskView, ImageView tgUnlockIV,
                                               LinearLayout unlockTGLayout, LinearLayout unlockWALayout,
                                               ProgressBar waLoadingIV, View waMaskView, ImageView waUnlockIV) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.applyTGTV = applyTGTV;
        this.applyWATV = applyWATV;
        this.previewTGIV = previewTGIV;
        this.previewWAIV = previewWAIV;
        this.tgLoadingIV = tgLoadingIV;
        this.tgMaskView = tgMaskView;
        this.tgUnlockIV = tgUnlockIV;
        this.unlockTGLayout = unlockTGLayout;
        this.unlockWALayout = unlockWALayout;
        this.waLoadingIV = waLoadingIV;
        this.waMaskView = waMaskView;
        this.waUnlockIV = waUnlockIV;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
