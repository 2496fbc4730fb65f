/*
 * Gson maps the "theme_list" JSON field to themes, and EMPTY holds a null list.
 */
package com.bralerix.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ThemeList(@field:SerializedName("theme_list") val themes: List<Theme>?) {
    companion object {
        val EMPTY = ThemeList(null)
    }
}
