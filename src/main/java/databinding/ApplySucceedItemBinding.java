/*
 * Pairs the root LinearLayout with its okTV text view, both supplied by the caller; getRoot
 * narrows the return type to LinearLayout so callers need no cast.
 */
package databinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** Binding of layout apply_succeed_item. */
public final class ApplySucceedItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatTextView okTV;

    public ApplySucceedItemBinding(LinearLayout root, AppCompatTextView okTV) {
        this.root = root;
        this.okTV = okTV;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
