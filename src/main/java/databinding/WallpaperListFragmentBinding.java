/*
 * Binds the wallpaper list fragment layout: a background image, a RecyclerView and an included
 * toolbar. bind resolves the two direct views and wraps the included toolbar in its own binding,
 * so toolbar children are reached through toolbarLayout's fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ikeyboard.theme.panda.R;

/** Binding of layout wallpaper_list_fragment. */
public final class WallpaperListFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView bgIV;
    public final RecyclerView moreRV;
    public final ToolbarLayoutBinding toolbarLayout;

    public WallpaperListFragmentBinding(FrameLayout root, ImageView bgIV, RecyclerView moreRV, ToolbarLayoutBinding toolbarLayout) {
        this.root = root;
        this.bgIV = bgIV;
        this.moreRV = moreRV;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static WallpaperListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.wallpaper_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WallpaperListFragmentBinding bind(View view) {
        // The view under id toolbarLayout is the included layout's root and goes to
        // ToolbarLayoutBinding.bind, so the nested binding is built together with this one.
        return new WallpaperListFragmentBinding((FrameLayout) view,
                (ImageView) ViewBindings.findChildViewById(view, R.id.bgIV),
                (RecyclerView) ViewBindings.findChildViewById(view, R.id.moreRV),
                ToolbarLayoutBinding.bind(ViewBindings.findChildViewById(view, R.id.toolbarLayout)));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
