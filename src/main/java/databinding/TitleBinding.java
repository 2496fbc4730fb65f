/*
 * Keeps a row's TextView as root and a TextView as titleView, both from the caller's arguments.
 * getRoot returns root.
 */
package databinding;

import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Binding of layout title_item. */
public final class TitleBinding implements ViewBinding {
    public final TextView root;
    public final TextView titleView;

    public TitleBinding(TextView root, TextView titleView) {
        this.root = root;
        this.titleView = titleView;
    }

    @Override
    public TextView getRoot() {
        return root;
    }
}
