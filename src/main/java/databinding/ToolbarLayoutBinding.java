/*
 * Binds a bar laid out in a RelativeLayout with a back image and a title. inflate creates it
 * unattached, adds it on request and calls bind, which casts the root and finds both children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ikeyboard.theme.panda.R;

/** Binding of layout toolbar_layout. */
public final class ToolbarLayoutBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    public final TextView title;

    public ToolbarLayoutBinding(RelativeLayout root, ImageView backButton, TextView title) {
        this.root = root;
        this.backButton = backButton;
        this.title = title;
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root for the cast in bind.
        // attachToParent true requires a non-null parent.
        View view = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * ViewBindings.findChildViewById searches below the given view and returns null when the id is
     * absent. The explicit casts fail if the views have other types.
     */
    public static ToolbarLayoutBinding bind(View view) {
        return new ToolbarLayoutBinding((RelativeLayout) view,
                (ImageView) ViewBindings.findChildViewById(view, R.id.backButton),
                (TextView) ViewBindings.findChildViewById(view, R.id.title));
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
