/*
 * Loads pages of tryout themes for query into itemsLiveData and puts native ad rows between the
 * theme rows. loadInitial starts over at page 1 and replaces the list. loadMore appends a
 * LoadingItem, and loadMoreCoroutine then swaps that row for the next page. Both paths fetch
 * through fetchThemes, which reads query and page, and both place ads through mergeWithAds. page
 * only advances after a non-empty page. The flags keep loadMore from starting while a load runs or
 * after an empty page, and keep loadInitial from starting twice.
 */
package app.theme.home

import ad.BannerAd
import ads.provider.AdRegistry
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.KeyboardToolsApiHelper
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemeItem
import com.bralerix.data.model.ThemeList
import com.bralerix.data.model.ItemKt
import com.bralerix.data.model.LoadingItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import wk.CloseHelper

class ThemeListViewModel : ViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()

    val loading = loadingLiveData

    val emptyLiveData = MutableLiveData<Boolean>()

    val empty = emptyLiveData

    val itemsLiveData = MutableLiveData<List<Item>>()

    val items = itemsLiveData

    var query = ""

    /**
     * Set false by loadMoreCoroutine when a page comes back empty, after which loadMore returns at
     * once.
     */
    var hasMore: Boolean = true

    /**
     * The next page to request: loadInitial resets it to 1, and it goes up by one after each
     * non-empty page.
     */
    var page = 1

    var initialLoading: Boolean = false

    var loadingMore: Boolean = false

    fun loadInitial() {
        if (initialLoading) return
        initialLoading = true
        loadingLiveData.value = true
        page = 1

        viewModelScope.launch {
            val data = fetchThemes()
            when {
                // An empty or failed first page leaves itemsLiveData as it was and only raises the
                // empty flag.
                data.themes.isNullOrEmpty() -> emptyLiveData.value = true
                else -> {
                    emptyLiveData.value = false
                    val messages = mutableListOf<Item>()
                    mergeWithAds(this@ThemeListViewModel, messages, ItemKt.toThemeItems(data.themes))
                    itemsLiveData.value = messages
                    page += 1
                }
            }
            loadingLiveData.value = false
            initialLoading = false
        }
    }

    /** The next page (ThemeScrollListener at the list's end), unless a load runs or the last page was empty. */
    fun loadMore() {
        if (!hasMore || loadingMore || initialLoading) return
        loadingMore = true
        // The loading row shows at the list's end until loadMoreCoroutine's answer takes it away
        itemsLiveData.value = itemsLiveData.value.orEmpty() + LoadingItem
        viewModelScope.launch { loadMoreCoroutine() }
    }

    override fun onCleared() {
        page = 1
        super.onCleared()
    }

    suspend fun fetchThemes(): ThemeList {
        // A failed request reads as an empty page (the empty state) instead of ending the app.
        return try {
            KeyboardToolsApiHelper.themeService.fetchTryoutThemes(query, page, 20)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ThemeList.EMPTY
        }
    }

    companion object {
        /**
         * Appends content to output and adds an ad row after theme counts 2, 8, 14, 20 and 26,
         * that is, wherever count - 2 is a multiple of 6. Theme rows and ad rows already in output
         * are counted first, so positions and the cap of 5 ads carry across pages. For example, a
         * first page of 20 themes gets 4 ads, and on the second page the theme at count 26 gets
         * the fifth.
         */
        fun mergeWithAds(
            vm: ThemeListViewModel,
            output: MutableList<Item>,
            content: List<Item>,
        ) {
            var messageCount = 0
            val maxAds = 5
            val adFrequence = 6
            var adLimit = maxAds

            if (output.isNotEmpty()) {
                messageCount = output.count { it is ThemeItem }
            }
            if (output.isNotEmpty()) {
                adLimit = maxAds - output.count { it is NativeAdItem || it is AdPlaceholderItem }
            }
            content.forEach {
                output.add(it)
                messageCount += 1
                if (adLimit > 0) {
                    // The first ad follows the second item, then one every adFrequence items
                    val pos = messageCount - 1 - (2 - 1)
                    if (pos >= 0 && pos % adFrequence == 0) {
                        addNativeAdItem(output)
                        adLimit -= 1
                    }
                }
            }
        }

        private fun addNativeAdItem(
            output: MutableList<Item>,
        ) {
            // Uses the cached native ad only when it is a BannerAd; a missing ad or any other kind
            // still takes an ad slot as AdPlaceholderItem.
            val cachedAd = AdRegistry.findConfig("native")?.cachedAd
            val ad = cachedAd as? BannerAd
            if (cachedAd != null && ad == null && CloseHelper.debug) {
                Log.w(CloseHelper.tag, "ads from native should be shown with show()")
            }

            output.add(if (ad != null) NativeAdItem(ad) else AdPlaceholderItem)
        }
    }
}
