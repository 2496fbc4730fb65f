/*
 * Holds two HorizontalRecyclerView references supplied by the caller: one returned by getRoot as
 * the item's root, and one named recyclerView. Nothing here ties them together or checks them.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

/** Binding of layout theme_customize_item, built by ThemeListAdapter.onCreateViewHolder. */
public final class CustomizeListBinding implements ViewBinding {
    public final HorizontalRecyclerView rootView;
    public final HorizontalRecyclerView recyclerView;

    public CustomizeListBinding(HorizontalRecyclerView rootView, HorizontalRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public HorizontalRecyclerView getRoot() {
        return rootView;
    }
}
