/*
 * Holds a list of Wallpaper entries as one history record.
 */
package com.bralerix.data.model.wallpaper

import androidx.annotation.Keep

@Keep
data class History(val wallpapers: List<Wallpaper>)
