package com.bralerix.data.model

import androidx.annotation.Keep
import i8.b

@Keep
data class ThemeList(@field:b("theme_list") val themes: List<Theme>?) {
    companion object {
        val EMPTY = ThemeList(null)
    }
}
