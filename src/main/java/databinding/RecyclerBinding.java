/*
 * Holds a home screen's FrameLayout root, its RecyclerView list and a status page view, all
 * supplied by the caller. getRoot widens the root to View, so callers that need the FrameLayout
 * type read the root field directly.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

/** View binding of layout fragment_theme_home (built by ThemeHomeFragment2.createBinding). */
public final class RecyclerBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerList;
    public final StatusPageView statusPage;

    public RecyclerBinding(FrameLayout root, RecyclerView recyclerList, StatusPageView statusPage) {
        this.root = root;
        this.recyclerList = recyclerList;
        this.statusPage = statusPage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
