/*
 * Holds the crop screen's root, its apply button and its crop border view, all found by the caller
 * and passed in. getRoot returns the root for the caller to show.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.lyft.android.scissors.CropBorderView;

/** View binding of activity_image_scissor (the crop screen). */
public final class ImageCropBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatButton btnApply;
    public final CropBorderView cropView;

    /**
     * Nothing is looked up here; the three views are kept exactly as given.
     */
    public ImageCropBinding(FrameLayout rootView, AppCompatButton btnApply, CropBorderView cropView) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.cropView = cropView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
