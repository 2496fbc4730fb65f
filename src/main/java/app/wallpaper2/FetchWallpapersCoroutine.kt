package app.wallpaper2

import com.bralerix.data.model.wallpaper.toManagerItems
import data.local.WallpapersLocalSource

class FetchWallpapersCoroutine(private val viewModel: WallpaperManagerViewModel) {

    suspend fun run() {
        val schema = WallpapersLocalSource.instance.getWallpapers()
        // An empty result leaves the previously shown list in place; only the empty flag reports
        // it.
        if (schema.isNotEmpty()) viewModel.wallpapers.value = schema.toManagerItems()
        viewModel.emptyFlag.value = schema.isEmpty()
    }

}
