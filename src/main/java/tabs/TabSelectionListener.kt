package tabs

import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Shows the selected tab's title in the first colour and size of TabColors' pairs and the other tabs' in the second,
 * on each tab's own title view (TabTitleViews), which the TabLayout's text colours don't reach.
 */
open class TabSelectionListener(private val tabLayout: TabLayout, private val textColorPair: Pair<Int, Int>) :
    TabLayout.OnTabSelectedListener {
    /**
     * Repaints every tab on each selection, so unselected tabs need no handler of their own. Tabs
     * whose custom view is not a TextView keep only the TabLayout colours.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        tabLayout.setTabTextColors(textColorPair.second, textColorPair.first)
        for (i in 0 until tabLayout.tabCount) {
            val title = tabLayout.getTabAt(i)?.customView as? TextView ?: continue
            title.setTextColor(if (i == tab.position) textColorPair.first else textColorPair.second)
            title.textSize = if (i == tab.position) TabColors.defaultSizes.first else TabColors.defaultSizes.second
        }
    }

    /**
     * Left empty because onTabSelected already restyles the tab that lost the selection.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
