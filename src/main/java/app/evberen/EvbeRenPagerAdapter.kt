package app.evberen

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The extras pager's pages, in the order EvbeRenFragment lists them.
 */
class EvbeRenPagerAdapter(val fragment: Fragment, val fragments: List<Fragment>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = fragments.size

    /**
     * This hands back the listed instance, not a new one, and position must be below
     * fragments.size.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
