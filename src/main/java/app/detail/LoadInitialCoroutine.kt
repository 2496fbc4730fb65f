/*
 * Fetches the first page of wallpapers for the detail screen and merges it into the list already
 * held in itemsLiveData. The LoadingItem is dropped, and the AdPlaceholderItem is swapped for a
 * cached native2 banner when one is ready. An optional TitleItem and the flattened wallpaper items
 * are then appended. nativeAdCount is the paging offset passed to WallpaperSource.load and is
 * replaced by the offset the source returns.
 */
package app.detail

import android.util.Log
import ad.BannerAd
import com.ikeyboard.theme.panda.R
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.ItemKt
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.manager.App
import ads.provider.AdRegistry
import wk.CloseHelper
import wallpaper.WallpaperSource

suspend fun DetailViewModel.loadInitial() {
    val data = WallpaperSource.load(
        App.getContext().getString(R.string.page_wallpapers_details), nativeAdCount
    )
    // With no list yet, the fetched data is discarded and loading is left unchanged.
    val oldList = itemsLiveData.value ?: return
    val list = oldList.filterNot { it == LoadingItem }.toMutableList()
    var native: BannerAd? = null
    (AdRegistry.findConfig("native2"))?.getCachedAd()?.let {
        if (it is BannerAd) {
            native = it
        } else if (CloseHelper.debug) {
            Log.w(CloseHelper.tag, "ads from native2 should be shown with show()")
        }
    }
    // Without a ready banner, loadingLiveData is raised; with one, only the first
    // AdPlaceholderItem is replaced, and nothing changes if none exists.
    native.let {
        if (it == null) {
            loadingLiveData.value = true
        } else {
            val index = list.indexOf(AdPlaceholderItem)
            if (index != -1) {
                list[index] = NativeAdItem(it)
            }
        }
    }
    // A null result keeps the list as it was, minus the LoadingItem.
    data?.let { data ->
        nativeAdCount = data.offset
        val wallpapers = arrayListOf<Wallpaper>()
        data.sections.forEach { wallpapers.addAll(it.items) }
        val items = ItemKt.toItems(wallpapers)
        if (!data.title.isNullOrEmpty()) {
            list.add(TitleItem(data.title, true))
        }
        list.addAll(items)
    }
    itemsLiveData.value = list
    loading = false
}
