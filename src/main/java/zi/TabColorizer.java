/*
 * Restyles every tab in one pass from its current selection. The selected tab gets
 * selectedColorRes, a 14sp title and a visible indicator; the others get normalColorRes, 12sp and
 * an invisible indicator.
 */
package zi;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.panda.R;

/**
 * Styles the store's custom tab views (layout design_layout_tab) by selection: title colour and size, indicator.
 */
public final class TabColorizer {
    private TabColorizer() {}

    public static void colorTabItems(TabLayout tabLayout, int selectedColorRes, int normalColorRes) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View view = tab != null ? tab.getCustomView() : null;
            // Tabs without a custom view are skipped. A custom view must contain
            // android.R.id.text1 and R.id.indicator.
            if (view == null) {
                continue;
            }
            TextView title = view.findViewById(android.R.id.text1);
            title.setTextColor(ContextCompat.getColor(tabLayout.getContext(), tab.isSelected() ? selectedColorRes : normalColorRes));
            title.setTextSize(tab.isSelected() ? 14.0f : 12.0f);
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab does not change
            // size when it is selected.
            view.findViewById(R.id.indicator).setVisibility(tab.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
