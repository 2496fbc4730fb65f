package downloads

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The downloads screen's pages, in the order DownloadsFragment lists them.
 */
class DownloadsPagerAdapter(@JvmField val fragment: Fragment, @JvmField val fragments: List<Fragment>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = fragments.size

    /**
     * Each position returns the listed instance, and the count and order come from the list.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
