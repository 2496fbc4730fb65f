package com.bralerix.data.model

/**
 * The card of the wallpaper that ships with the app, first in the wallpaper feed.
 */
object InternalWallpaperItem : Item
