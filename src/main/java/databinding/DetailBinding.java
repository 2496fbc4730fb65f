/*
 * Binds the detail screen's root LinearLayout, its setupTV text and its ViewPager. inflate builds
 * activity_detail and hands it to bind, which casts the root and looks up the two children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.ikeyboard.theme.panda.R;

/** Binding of layout activity_detail. */
public final class DetailBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView setupTV;
    public final ViewPager viewPager;

    public DetailBinding(LinearLayout root, TextView setupTV, ViewPager viewPager) {
        this.root = root;
        this.setupTV = setupTV;
        this.viewPager = viewPager;
    }

    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout parameters without adopting the view; when attachToParent is
        // true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.activity_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DetailBinding bind(View view) {
        // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
        // returns null for a missing id, so setupTV or viewPager can be null.
        return new DetailBinding((LinearLayout) view,
                (TextView) ViewBindings.findChildViewById(view, R.id.setupTV),
                (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
