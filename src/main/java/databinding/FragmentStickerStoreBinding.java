/*
 * Holds the views of a screen built on a LinearLayout root, a bar, a tab strip and a ViewPager2,
 * so callers reach them as fields instead of looking them up by id. inflate builds the tree
 * without attaching it, adds it to the parent on request, then hands it to bind. bind looks up
 * each child once and groups the bar with its back button in the nested holder. The back button is
 * searched for inside the bar only, not across the whole page.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.panda.R;

/** Binding of layout fragment_sticker_store (the extras pager of EvbeRenFragment). */
public final class FragmentStickerStoreBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ToolbarLayout toolbarLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager2;

    /** The page's bar with its back button. */
    public static final class ToolbarLayout {
        public final View root;
        public final TextView backButton;

        /**
         * Package-private, so code outside this package can read the holder but cannot build one.
         */
        ToolbarLayout(View root, TextView backButton) {
            this.root = root;
            this.backButton = backButton;
        }
    }

    public FragmentStickerStoreBinding(LinearLayout rootView, ToolbarLayout toolbarLayout, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    public static FragmentStickerStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes the inflater return the layout root rather than the
        // parent, which bind needs for its LinearLayout cast. When attachToParent is true, parent
        // must be non-null for the addView call.
        View root = inflater.inflate(R.layout.fragment_sticker_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStickerStoreBinding bind(View root) {
        // The layout must contain a view with id toolbarLayout, because the backButton lookup on
        // the next line runs on that view.
        View toolbar = root.findViewById(R.id.toolbarLayout);
        return new FragmentStickerStoreBinding((LinearLayout) root,
                new ToolbarLayout(toolbar, toolbar.findViewById(R.id.backButton)),
                root.findViewById(R.id.tabLayout), root.findViewById(R.id.viewPager2));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
