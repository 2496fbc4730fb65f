/*
 * Wraps a Wallpaper, which may be null, as one Item entry.
 */
package com.bralerix.data.model.wallpaper

import com.bralerix.data.model.Item

data class WallpaperPreviewItem(val wallpaper: Wallpaper?) : Item
