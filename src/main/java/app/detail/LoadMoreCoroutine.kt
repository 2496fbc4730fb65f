/*
 * Appends the next page of wallpapers to itemsLiveData, using nativeAdCount as the offset for
 * WallpaperSource.load and dropping the LoadingItem footer.
 */
package app.detail

import com.ikeyboard.theme.panda.R
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.ItemKt
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.manager.App
import wallpaper.WallpaperSource

suspend fun DetailViewModel.loadMore() {
    val data = WallpaperSource.load(
        App.getContext().getString(R.string.page_wallpapers_details), nativeAdCount
    )
    val oldList = itemsLiveData.value ?: return
    // List minus an element removes only its first occurrence.
    val list = (oldList - LoadingItem).toMutableList()
    if (data == null) {
        autoLoad = false
    } else {
        val wallpapers = arrayListOf<Wallpaper>()
        data.sections.forEach { wallpapers.addAll(it.items) }
        val items = ItemKt.toItems(wallpapers)
        list.addAll(items)
        // An offset of -1, like a null result, turns autoLoad off.
        autoLoad = data.offset != -1
        nativeAdCount = data.offset
    }
    itemsLiveData.value = list
    refreshing = false
}
