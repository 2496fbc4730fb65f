/*
 * Binds the wallpaper detail screen: a FrameLayout root with a back image, a preview image, a
 * RecyclerView and two text actions. inflate creates the tree from activity_wallpaper_detail, adds
 * it to parent only when asked, and passes it to bind, which fills each field once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ikeyboard.theme.panda.R;

/** Binding of layout activity_wallpaper_detail. */
public final class WallpaperDetailBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView backIV;
    public final ImageView previewIV;
    public final RecyclerView recyclerView;
    public final TextView setAsTV;
    public final TextView unlockTV;

    public WallpaperDetailBinding(FrameLayout root, ImageView backIV, ImageView previewIV, RecyclerView recyclerView, TextView setAsTV, TextView unlockTV) {
        this.root = root;
        this.backIV = backIV;
        this.previewIV = previewIV;
        this.recyclerView = recyclerView;
        this.setAsTV = setAsTV;
        this.unlockTV = unlockTV;
    }

    /**
     * attachToParent true calls parent.addView, so parent must be non-null then; passing parent
     * also lets it build the root's layout params even when nothing is attached.
     */
    public static WallpaperDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_wallpaper_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WallpaperDetailBinding bind(View view) {
        // ViewBindings.findChildViewById searches below the root and returns null for an absent
        // id, so any child field may be null; a cast throws only if the found view has another
        // type.
        return new WallpaperDetailBinding((FrameLayout) view,
                (ImageView) ViewBindings.findChildViewById(view, R.id.backIV),
                (ImageView) ViewBindings.findChildViewById(view, R.id.previewIV),
                (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView),
                (TextView) ViewBindings.findChildViewById(view, R.id.setAsTV),
                (TextView) ViewBindings.findChildViewById(view, R.id.unlockTV));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
