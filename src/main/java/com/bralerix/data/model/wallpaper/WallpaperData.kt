package com.bralerix.data.model.wallpaper

/**
 * One page of the wallpaper service: title, sections and the offset of the next page (-1: no more).
 */
data class WallpaperData(val title: String?, val sections: List<WallpaperSection>, val offset: Int)

/**
 * One section of a page, holding that section's wallpapers as a list.
 */
data class WallpaperSection(val items: List<Wallpaper>)
