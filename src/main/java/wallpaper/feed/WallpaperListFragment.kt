/*
 * Shows a paged grid of wallpapers with native ad slots mixed in, plus a rewarded ad that unlocks
 * a chosen wallpaper. setupViews creates the item list and adapter once and keeps them across view
 * recreation. When the fragment becomes visible and only the InternalWallpaperItem is present, it
 * calls loadData. loadData shows a loading row, fetches a page from WallpaperSource at the current
 * offset, then adds an optional title, the wallpapers and ad slots. The view model's syncState
 * copies stored state into that same list, and registerListeners observes the changed indexes it
 * reports.
 */
package wallpaper.feed

import ad.BannerAd
import ads.provider.AdRegistry
import app.observer.ResultObserver
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseViewBindingFragment
import app.ads.views.AdListener
import com.ikeyboard.theme.panda.R
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.InternalWallpaperItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.detail.WallpaperDetailActivity
import databinding.WallpaperListFragmentBinding
import helper.SuppressionHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import data.local.UnlockWallpaperCoroutine
import data.local.UnlockedMessage
import wallpaper.WallpaperSource
import wk.CloseHelper
import kotlinx.coroutines.CoroutineScope

class WallpaperListFragment : BaseViewBindingFragment<WallpaperListFragmentBinding>() {

    private val viewModel by viewModels<WallpapersViewModel>()
    /**
     * Next page offset passed to WallpaperSource. -1 means there are no more pages, and loadData
     * then returns at once. It is replaced after each load with the returned offset, or with -1
     * when the load returns null.
     */
    private var offset = 0

    /**
     * True while a page request is running, so scrolling and visibility changes cannot start a
     * second load at the same time.
     */
    private var loading = false
    /**
     * Created once in setupViews and shared by reference with the adapter, so every add or remove
     * must be followed by the matching notify call at the same index.
     */
    lateinit var items: ArrayList<Item>
    lateinit var wallpaperAdapter: FeedWallpaperAdapter

    // Using rewarded ads
    var pendingWallpaper: Wallpaper? = null
    /**
     * Lets onRewarded go ahead even when pendingWallpaper is null. Both fields are cleared at the
     * end of each reward callback that reaches that point.
     */
    private var pendingUnlock = false
    private val adListener: AdListener = object : AdListener() {

        override fun onRewarded(oid: String) {
            // The callback can arrive after the fragment is detached, and requireContext below
            // would then throw.
            if (!isAdded) return
            if (rewarded) {
                val wallpaper = pendingWallpaper
                if (wallpaper != null || pendingUnlock) {
                    if (wallpaper != null) {
                        // The state is changed in place on the Wallpaper object held by the list,
                        // so notifyItemChanged below rebinds its row with the new value.
                        wallpaper.state.unlockedType = 1
                        GlobalScope.launch(block = UnlockWallpaperCoroutine(wallpaper, null) as suspend CoroutineScope.() -> Unit)
                        UnlockedMessage(wallpaper)
                    }

                    wallpaper?.let { currentWallpaper ->
                        val index = items.indexOfFirst {
                            it is WallpaperItem && it.wallpaper.key == currentWallpaper.key
                        }
                        if (index != -1) {
                            wallpaperAdapter.notifyItemChanged(index)
                        }
                    }
                    WallpaperDetailActivity.start(
                        requireContext(),
                        "wallpaper_page",
                        wallpaper
                    )
                }
            }
            pendingWallpaper = null
            pendingUnlock = false
        }
    }

    override fun registerListeners() {
        // If getConfig returns null, no reward callbacks reach this fragment.
        AdRegistry.getConfig(AD_REWARD_KEY)?.addListener(adListener)

        // Refresh the items whose state changed
        viewModel.changedIndexes.observe(viewLifecycleOwner, ResultObserver(this, 6))
    }

    override fun setupViews() {
        // toolbar
        binding.toolbarLayout.apply {
            root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent_10))
            title.text = getString(R.string.wallpaper_text)
            backButton.setOnClickListener {
                requireActivity().finish()
            }
        }

        SuppressionHelper.applyBackground(requireActivity(), binding.bgIV)

        // items and the adapter outlive the view, so when the view is recreated the pages already
        // loaded are reattached instead of fetched again.
        if (!::items.isInitialized) {
            items = arrayListOf()
            wallpaperAdapter = FeedWallpaperAdapter(this, items)
            items.add(InternalWallpaperItem)
        }

        binding.moreRV.let {
            (it.layoutManager as? GridLayoutManager)?.run {
                // Skipped if the layout manager is not a GridLayoutManager, in which case no span
                // lookup is set.
                spanSizeLookup = WallpaperSpanSizeLookup(this@WallpaperListFragment, spanCount)
            }
            it.adapter = wallpaperAdapter
            it.setHasFixedSize(true)
            it.addOnScrollListener(WallpaperScrollListener(this))
        }
    }

    override fun onDestroyView() {
        // Matches the addListener in registerListeners, so reward callbacks stop once the view is
        // gone.
        AdRegistry.getConfig(AD_REWARD_KEY)?.removeListener(adListener)
        super.onDestroyView()
    }

    override fun onUserVisibilityChanged(visible: Boolean) {
        // A list holding only InternalWallpaperItem means no page has loaded yet. all is also true
        // for an empty list.
        if (visible && items.all { it is InternalWallpaperItem } && !loading) {
            loadData()
            AdRegistry.show(requireActivity(), AD_NATIVE_KEY, null)
        }

        if (visible) {
            AdRegistry.show(requireActivity(), AD_REWARD_KEY, null)
            // Resyncs every time the fragment becomes visible, so rows whose stored state changed
            // meanwhile are refreshed.
            viewModel.syncState(items)
        }
    }

    fun loadData() {
        if (offset == -1 || loading) return
        items.add(LoadingItem)
        // The loading row is added last and later found by value, not by position.
        wallpaperAdapter.notifyItemInserted(items.size - 1)
        loading = true
        // Runs in the view model's scope, so the request outlives the view. isAdded is checked
        // after it resumes because binding and requireActivity need an attached fragment.
        viewModel.viewModelScope.launch {
            val wallpaperData = WallpaperSource.load("wallpapers", offset)
            // Make sure still in a valid state
            if (!isAdded) return@launch
            val index = items.indexOf(LoadingItem)
            if (index != -1) {
                items.removeAt(index)
                wallpaperAdapter.notifyItemRemoved(index)
            }
            // All sections are flattened into one list. A null result or null sections give null,
            // which the check below treats like an empty page.
            val wallpapers = wallpaperData?.sections?.let {
                val list = arrayListOf<Wallpaper>()
                it.forEach { wallpaperSection ->
                    list.addAll(wallpaperSection.items)
                }
                list
            }
            if (!wallpapers.isNullOrEmpty()) {
                val title = wallpaperData?.title
                (binding.moreRV.layoutManager as? GridLayoutManager)?.run {
                    val spanCount = this.spanCount
                    // With spanCount 2, initialAdPosition is 2 and internalPosition is 6. Ad slots
                    // then follow wallpaper positions 2, 8, 14, 20 and 26, and the cap of five
                    // stops them there.
                    val initialAdPosition = 1 * spanCount
                    val internalPosition = 3 * spanCount
                    // Taken before the title is added, so the title falls inside the range passed
                    // to notifyItemRangeInserted.
                    val insertStart = items.size
                    if (offset == 0 && !title.isNullOrBlank()) {
                        items.add(TitleItem(title, false))
                    }
                    // Counts wallpapers already in the list, so positions continue across pages.
                    // If the first page held 10 wallpapers, the next page starts at position 11,
                    // and with spanCount 2 its first ad slot follows position 14.
                    val internalOffset = items.count { it is WallpaperItem }
                    // At most five ads in the list: after the first row, then every third row
                    var adIndicator = 5 - items.count {
                        (it is NativeAdItem || it is AdPlaceholderItem)
                    }

                    wallpapers.forEachIndexed { index, wallpaper ->
                        items.add(WallpaperItem(wallpaper))
                        // A 1-based count of wallpapers only. Title, loading and ad rows do not
                        // advance it.
                        val position = index + 1 + internalOffset
                        if (adIndicator > 0 &&
                            position >= initialAdPosition &&
                            (position - initialAdPosition) % internalPosition == 0
                        ) {
                            val bannerAd = AdRegistry
                                .getConfig(AD_NATIVE_KEY)
                                ?.getCachedAd()
                                ?.let {
                                    // Only a BannerAd can fill a list slot. Any other cached ad
                                    // type is dropped.
                                    if (it is BannerAd) {
                                        it
                                    } else {
                                        if (CloseHelper.debug) {
                                            Log.w(CloseHelper.tag, "ads from native should be shown with show()")
                                        }
                                        null
                                    }
                                }
                            val item = bannerAd?.let { adNative ->
                                NativeAdItem(adNative)
                            } ?: AdPlaceholderItem
                            items.add(item)
                            adIndicator -= 1
                        }
                    }

                    // A single range notification covers the title, wallpaper and ad rows added
                    // above.
                    wallpaperAdapter.notifyItemRangeInserted(
                        insertStart,
                        items.size - insertStart
                    )
                }
                // Unlocks kept from earlier visits show on the page that just came.
                viewModel.syncState(items)
                AdRegistry.show(requireActivity(), AD_NATIVE_KEY, null)
            }
            if (offset == -1) {
                binding.moreRV.clearOnScrollListeners()
            }
            loading = false
            offset = wallpaperData?.offset ?: -1
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WallpaperListFragmentBinding {
        return WallpaperListFragmentBinding.inflate(inflater, container, false)
    }

    companion object {
        const val AD_REWARD_KEY = "general_rewarded"
        const val AD_NATIVE_KEY = "native"
    }
}
