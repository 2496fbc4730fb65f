/*
 * Triggers paging for ForyouFragment's grid when scrolling comes within three items of the end. On
 * the fragment's lifecycle scope it marks the adapter as loading and refreshes the adapter's last
 * row. It also calls loadThemes directly.
 */
package app.foryou

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

class CategoryForYouScrollListener(private val fragment: ForyouFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val fAdapter = fragment.adapter ?: return
        val fRecycler = fragment.recyclerView ?: return
        // While a load is in progress, scroll events are ignored, so duplicate requests are not
        // started.
        if (fAdapter.loading) return

        // The item count comes from the fragment's recycler, but the last visible position comes
        // from the recycler passed to this callback.
        val itemCount = fRecycler.layoutManager?.itemCount
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            val visibleItemCount = layoutManager.findLastVisibleItemPosition()
            // Example: with 20 items and last visible position 17, 20 - 17 = 3 triggers; position
            // 16 gives 4 and does not.
            if (itemCount != null && itemCount - visibleItemCount <= 3) {
                fragment.lifecycleScope.launch {
                    val currentAdapter = fragment.adapter
                    // Rechecked inside the coroutine because loading may have flipped between
                    // the scroll event and this block running.
                    if (currentAdapter != null && !currentAdapter.loading) {
                        currentAdapter.loading = true
                        // Refreshes the final row so it can be redrawn for the new loading state.
                        currentAdapter.notifyItemChanged(currentAdapter.itemCount - 1)
                    }
                }
                fragment.loadThemes()
            }
        }
    }
}
