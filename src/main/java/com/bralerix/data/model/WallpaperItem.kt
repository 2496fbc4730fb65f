/*
 * Wraps one wallpaper so it can appear in an Item list.
 */
package com.bralerix.data.model

import com.bralerix.data.model.wallpaper.Wallpaper

data class WallpaperItem(val wallpaper: Wallpaper) : Item
