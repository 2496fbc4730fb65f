/*
 * Loads stored wallpapers from the local source and publishes them to the manage view model,
 * flagging when none exist.
 */
package app.wallpaper2

import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperManagerItemKt
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import data.local.WallpapersLocalSource

class FetchWallpapersCoroutine(private val viewModel: WallpaperManageViewModel) {

    suspend fun run() {
        // Hands the continuation to the source, which either returns the list directly or delivers
        // it later on resume.
        val schema = suspendCoroutineUninterceptedOrReturn<List<Wallpaper>> {
            WallpapersLocalSource.INSTANCE.getWallpapers(it)
        }
        if (schema.isNotEmpty()) viewModel.wallpapers.value = WallpaperManagerItemKt.toManagerItems(schema)
        viewModel.emptyFlag.value = schema.isEmpty()
    }

}
