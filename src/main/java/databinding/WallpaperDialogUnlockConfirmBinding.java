/*
 * Binds the wallpaper unlock confirmation layout: a LinearLayout root holding an ad frame, a step
 * image, a progress bar, an unlock row and a confirm text. inflate builds the tree from
 * wallpaper_dialog_unlock_confirm and bind casts and stores each child, so dialog code changes
 * these views through the fields instead of searching again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ikeyboard.theme.panda.R;

/** Binding of layout wallpaper_dialog_unlock_confirm. */
public final class WallpaperDialogUnlockConfirmBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final AppCompatImageView ivStep1Finish;
    public final ProgressBar loadingBar;
    public final LinearLayout llUnlock;
    public final TextView tvConfirm;

    public WallpaperDialogUnlockConfirmBinding(LinearLayout root, FrameLayout adContainer, AppCompatImageView ivStep1Finish, ProgressBar loadingBar, LinearLayout llUnlock, TextView tvConfirm) {
        this.root = root;
        this.adContainer = adContainer;
        this.ivStep1Finish = ivStep1Finish;
        this.loadingBar = loadingBar;
        this.llUnlock = llUnlock;
        this.tvConfirm = tvConfirm;
    }

    /**
     * parent.addView runs only when attachToParent is true, and needs a non-null parent; with
     * false the caller adds getRoot() itself.
     */
    public static WallpaperDialogUnlockConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.wallpaper_dialog_unlock_confirm, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WallpaperDialogUnlockConfirmBinding bind(View view) {
        // Each child is found by id below the root; an id the layout lacks leaves its field null
        // instead of throwing, so loadingBar, llUnlock and the rest need a null check if the
        // layout can change.
        return new WallpaperDialogUnlockConfirmBinding((LinearLayout) view,
                (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer),
                (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivStep1Finish),
                (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingBar),
                (LinearLayout) ViewBindings.findChildViewById(view, R.id.llUnlock),
                (TextView) ViewBindings.findChildViewById(view, R.id.tvConfirm));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
