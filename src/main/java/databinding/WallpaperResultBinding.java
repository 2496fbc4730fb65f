/*
 * Binds layout wallpaper_result, a FrameLayout holding one RecyclerView. inflate creates the tree,
 * adds it to parent only when asked, and bind stores the root and the list found by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ikeyboard.theme.panda.R;

/** Binding of layout wallpaper_result. */
public final class WallpaperResultBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    public WallpaperResultBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToParent true parent must be non-null; with false it only supplies layout params
     * for the root.
     */
    public static WallpaperResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.wallpaper_result, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WallpaperResultBinding bind(View view) {
        // recyclerView is null when the layout has no view with that id, since findChildViewById
        // returns null instead of throwing.
        return new WallpaperResultBinding((FrameLayout) view,
                (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
