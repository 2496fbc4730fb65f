/*
 * Wraps one list of wallpaper items as a single section.
 */
package com.bralerix.data.model.wallpaper.api

import androidx.annotation.Keep

@Keep
data class ApiWallpaperSection(
    val items: List<ApiWallpaper>
)
