package app.evberen

import databinding.FragmentStickerStoreBinding

/**
 * Selects the extras pager's page index (EvbeRenFragment.selectTabLater), if the page's view
 * still exists.
 */
class SelectTabTask(private val fragment: EvbeRenFragment, private val index: Int) : Runnable {
    override fun run() {
        // This runs later, when the view may already be gone, and a null binding skips the
        // selection.
        val binding = fragment.binding as FragmentStickerStoreBinding? ?: return
        binding.viewPager2.currentItem = index
    }
}
