/*
 * Shows the result page after a wallpaper is applied, as one item list shared by the adapter, span
 * lookup and scroll listener. The list starts with the applied row and an ad placeholder, then
 * grows page by page from WallpaperSource through loadMore. The offset guard and the loading guard
 * keep this to one request at a time. A rewarded ad unlocks pendingWallpaper, redraws its row and
 * opens its detail screen. Rows are resynced with the state view model on every resume.
 */
package com.bralerix.ui.result

import ads.provider.AdRegistry
import android.util.Log
import androidx.activity.viewModels
import app.observer.ViewUpdateObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.views.AdListener
import app.zaldadex.ApplyClickAction
import app.zaldadex.WallpaperItemClickListener
import app.zaldadex.WallpaperScrollListener
import app.zaldadex.WallpaperSpanSizeLookup
import base.BindingActivity
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.ApplySucceedItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.ItemKt
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.detail.WallpaperDetailActivity
import com.ikeyboard.theme.panda.R
import data.local.UnlockWallpaperCoroutine
import databinding.WallpaperResultBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import wallpaper.WallpaperSource
import wallpaper.feed.WallpapersViewModel
import wk.CloseHelper

/**
 * The result page after a wallpaper is applied: the "applied" row with its OK button, then more wallpapers with
 * "native2" ad rows, paged from the wallpaper service; a locked one opens after the rewarded ad.
 */
class ZaldaDexActivity : BindingActivity<WallpaperResultBinding>() {
    /**
     * The same list instance is read by the adapter and the span lookup, so every change is
     * followed by a matching notify call.
     */
    @JvmField
    val items = arrayListOf<Item>()
    lateinit var wallpaperAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    @JvmField
    var pendingWallpaper: Wallpaper? = null
    private val stateViewModel: WallpapersViewModel by viewModels()
    /**
     * The paging cursor sent to WallpaperSource; -1 means no further pages.
     */
    private var offset = 0
    private var loading = false

    private val rewardListener = object : AdListener() {
        override fun onRewarded(oid: String) {
            val wallpaper = pendingWallpaper
            pendingWallpaper = null
            // Clearing comes first, so a reward without a pending wallpaper, or an ad that was not
            // rewarded, unlocks nothing.
            if (wallpaper == null || !rewarded) return
            wallpaper.state.unlockedType = 1
            GlobalScope.launch(block = UnlockWallpaperCoroutine(wallpaper, null) as suspend CoroutineScope.() -> Unit)
            // Finds the row by wallpaper key; when the row is not in the list, only the detail
            // screen opens.
            val index = items.indexOfFirst { it is WallpaperItem && it.wallpaper.key == wallpaper.key }
            if (index != -1) wallpaperAdapter.notifyItemChanged(index)
            WallpaperDetailActivity.start(this@ZaldaDexActivity, "apply_success", wallpaper)
        }
    }

    override fun createBinding(): WallpaperResultBinding = WallpaperResultBinding.inflate(layoutInflater, null, false)

    override fun setupViews() {
        // The first two rows are fixed: the applied row, then an ad placeholder.
        items.add(ApplySucceedItem(ApplyClickAction(this)))
        items.add(AdPlaceholderItem)
        wallpaperAdapter = WallpaperItemClickListener(this, items)
        binding.recyclerView.adapter = wallpaperAdapter
        (binding.recyclerView.layoutManager as GridLayoutManager).let {
            // Given the grid's span count, so the lookup can size each row against it.
            it.spanSizeLookup = WallpaperSpanSizeLookup(this, it.spanCount)
        }
        binding.recyclerView.addOnScrollListener(WallpaperScrollListener(this))
        // rows whose wallpaper was unlocked or applied elsewhere are redrawn on return
        stateViewModel.changedIndexes.observe(this, ViewUpdateObserver(this, 8))
        // Paired with the removal in onDestroy.
        AdRegistry.getProvider(AD_REWARD_KEY)?.addListener(rewardListener)
        AdRegistry.show(this, "native2", null)
        // The first page is requested right away, starting from offset 0.
        loadMore()
    }

    /** The next page of wallpapers, appended behind a loading row; an offset of -1 ends paging. */
    fun loadMore() {
        // Skips the call while a page is loading or after paging has ended.
        if (loading || offset == -1) return
        loading = true
        items.add(LoadingItem)
        wallpaperAdapter.notifyItemInserted(items.size - 1)
        lifecycleScope.launch {
            val data = WallpaperSource.load(getString(R.string.page_wallpapers_details), offset)
            // Looked up again because the list may have changed while loading; only the first
            // loading row is removed.
            val index = items.indexOf(LoadingItem)
            if (index != -1) {
                items.removeAt(index)
                wallpaperAdapter.notifyItemRemoved(index)
            }
            val start = items.size
            // Null data adds no rows, and the range insert then reports zero items.
            data?.sections?.forEach { items.addAll(ItemKt.toItems(it.items)) }
            wallpaperAdapter.notifyItemRangeInserted(start, items.size - start)
            // A null result ends paging: offset becomes -1 and loadMore returns early from then
            // on.
            offset = data?.offset ?: -1
            loading = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the screen, so rows changed elsewhere are picked up.
        stateViewModel.syncState(items)
    }

    fun reportResult(result: String) {
        // Logs only when CloseHelper.debug is set.
        if (CloseHelper.debug) Log.i(CloseHelper.tag, "wallpaper result $result")
    }

    override fun onDestroy() {
        AdRegistry.getProvider(AD_REWARD_KEY)?.removeListener(rewardListener)
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val AD_REWARD_KEY = "general_rewarded"
    }
}
