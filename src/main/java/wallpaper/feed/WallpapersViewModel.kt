/*
 * Brings list wallpapers in line with the locally stored ones. syncState fetches the stored
 * wallpapers from WallpapersLocalSource and matches them to list items by key. For each
 * WallpaperItem whose state differs, it copies the stored state in and publishes that list
 * position through changedIndexes.
 */
package wallpaper.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.Item
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.StateKt
import com.bralerix.data.model.wallpaper.Wallpaper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import data.local.WallpapersLocalSource

class WallpapersViewModel(application: Application) : AndroidViewModel(application) {
    // changed indexes
    private val _changedIndexes = MutableLiveData<List<Int>>()
    val changedIndexes: LiveData<List<Int>> = _changedIndexes

    /**
     * sync the state of wallpapers in list
     */
    fun syncState(items: List<Item>) {
        if (items.isEmpty()) return
        viewModelScope.launch {
            // getWallpapers is given this coroutine's continuation. The coroutine resumes with the
            // list later, or continues at once if the call returns the list directly.
            val wallpapers = suspendCoroutineUninterceptedOrReturn<List<Wallpaper>> {
                WallpapersLocalSource.INSTANCE.getWallpapers(it)
            }
            val changedList = arrayListOf<Int>()
            // The caller's list is read after the fetch completes, so the indexes refer to its
            // contents at that moment. The Wallpaper objects in it are updated in place.
            items.forEachIndexed { index, item ->
                if (item is WallpaperItem) {
                    val wp = item.wallpaper
                    val localWp = wallpapers.find { wallpaper -> wallpaper.key == wp.key }
                    // Wallpapers with no stored entry, or with equal state, are left unchanged.
                    if (localWp != null && wp.state != localWp.state) {
                        StateKt.set(wp.state, localWp.state)
                        changedList.add(index)
                    }
                }
            }
            // Published even when empty, so each call that gets past the empty check produces one
            // update.
            _changedIndexes.value = changedList
        }
    }
}
