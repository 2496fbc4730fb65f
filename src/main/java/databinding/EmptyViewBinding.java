/*
 * Holds the wallpaper management screen's views, all passed in by the caller: an ad container, the
 * llEmpty and llFindMore layouts, and a RecyclerView. Nothing here decides which of them is shown.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of layout fragment_wallpaper_management. */
public final class EmptyViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final LinearLayout llEmpty;
    public final LinearLayout llFindMore;
    public final RecyclerView recyclerView;

    /**
     * Arguments are stored unchecked; llEmpty and llFindMore share a type, so swapping them still
     * compiles.
     */
    public EmptyViewBinding(ConstraintLayout root, FrameLayout adContainer, LinearLayout llEmpty, LinearLayout llFindMore, RecyclerView recyclerView) {
        this.root = root;
        this.adContainer = adContainer;
        this.llEmpty = llEmpty;
        this.llFindMore = llFindMore;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
