/*
 * Bar action entry that reports viewType as its item type. bgResId, iconResId and isBgColor sit
 * outside the constructor, so equals and hashCode ignore them.
 */
package com.bralerix.zallerio.model

import androidx.annotation.DrawableRes
import v1.TypedItem

data class ZalleRioBarActionItem(val viewType: Int) : TypedItem {

    @DrawableRes
    var bgResId: Int = 0

    @DrawableRes
    var iconResId: Int = 0

    var isBgColor: Boolean = false

    override fun getItemType(): Int = viewType

    override fun toString(): String =
        "ZalleRioBarActionItem(viewType=$viewType, bgResId=$bgResId, iconResId=$iconResId, isBgColor=$isBgColor)"
}
