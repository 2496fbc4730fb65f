/*
 * Holds a splash screen's views: a ConstraintLayout root with keyboard, wallpaper, sns and more
 * images, a progress bar and a progress label. All come from the caller's lookups. The class
 * neither inflates nor changes any view, and getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout splash_fragment, built by SplashFragment.createBinding. */
public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView keyboardIV;
    /**
     * loadingPB and progressTV are separate views, so updating one leaves the other as it was.
     */
    public final ProgressBar loadingPB;
    public final ImageView moreIV;
    public final TextView progressTV;
    public final ImageView snsIV;
    public final ImageView wallpaperIV;

    public SplashBinding(ConstraintLayout rootView, ImageView keyboardIV, ProgressBar loadingPB, ImageView moreIV,
                         TextView progressTV, ImageView snsIV, ImageView wallpaperIV) {
        this.rootView = rootView;
        this.keyboardIV = keyboardIV;
        this.loadingPB = loadingPB;
        this.moreIV = moreIV;
        this.progressTV = progressTV;
        this.snsIV = snsIV;
        this.wallpaperIV = wallpaperIV;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
