/*
 * Holds the views of the wallpaper set-as layout: an ad card, a progress frame, three text options
 * with two dividers and a touch view. The class has no inflate or bind of its own, so whoever
 * creates it finds each view and passes it to the constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Binding of layout wallpaper_set_as_fragment. */
public final class WallpaperSetAsBinding implements ViewBinding {
    public final RelativeLayout root;
    public final CardView adFrame;
    public final FrameLayout progressBar;
    public final View setAsBothDivider;
    public final TextView setAsBothTV;
    public final View setAsLockscreenDivider;
    public final TextView setAsLockscreenTV;
    public final TextView setAsWallpaperTV;
    public final View touchView;

    /**
     * Stores the arguments as given with no checks, so a field is null exactly when null was
     * passed for it.
     */
    public WallpaperSetAsBinding(RelativeLayout root, CardView adFrame, FrameLayout progressBar, View setAsBothDivider, TextView setAsBothTV, View setAsLockscreenDivider, TextView setAsLockscreenTV, TextView setAsWallpaperTV, View touchView) {
        this.root = root;
        this.adFrame = adFrame;
        this.progressBar = progressBar;
        this.setAsBothDivider = setAsBothDivider;
        this.setAsBothTV = setAsBothTV;
        this.setAsLockscreenDivider = setAsLockscreenDivider;
        this.setAsLockscreenTV = setAsLockscreenTV;
        this.setAsWallpaperTV = setAsWallpaperTV;
        this.touchView = touchView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
