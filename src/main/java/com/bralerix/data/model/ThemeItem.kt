/*
 * Item wrapper for one theme, with EMPTY built from Theme.EMPTY.
 */
package com.bralerix.data.model

data class ThemeItem(val theme: Theme) : Item {
    companion object {
        @JvmStatic
        val EMPTY = ThemeItem(Theme.EMPTY)
    }
}
