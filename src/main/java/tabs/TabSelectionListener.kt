package tabs

import com.google.android.material.tabs.TabLayout

/**
 * Shows the selected tab's text in the first colour of the pair and the other tabs' in the second.
 */
open class TabSelectionListener(private val tabLayout: TabLayout, private val textColorPair: Pair<Int, Int>) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tabLayout.setTabTextColors(textColorPair.second, textColorPair.first)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
