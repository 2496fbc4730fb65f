package app.evberen

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The extras pager's pages, in the order EvbeRenFragment lists them.
 */
class EvbeRenPagerAdapter(host: Fragment, private val pages: List<Fragment>) : FragmentStateAdapter(host) {
    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]
}
