/*
 * Bar entry whose item type is its viewType, with an optional resource defaulting to null.
 */
package com.bralerix.zallerio.model

import v1.TypedItem

data class ZalleRioBarItem(val viewType: Int, val zalleRioRes: ZalleRioResouce? = null) :
    TypedItem {
    override fun getItemType(): Int = viewType

    override fun toString(): String =
        "ZalleRioBarItem(viewType=$viewType, zalleRioRes=$zalleRioRes, itemType=${getItemType()})"
}
