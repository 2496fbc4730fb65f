/*
 * Pairs a Wallpaper with a mutable hasDelete flag, false by default.
 */
package com.bralerix.data.model.wallpaper

data class WallpaperManagerItem(val wallpaper: Wallpaper, var hasDelete: Boolean = false)
