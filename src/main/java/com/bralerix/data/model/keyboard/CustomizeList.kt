/*
 * Wraps a list of ThemeItem values as one Item entry.
 */
package com.bralerix.data.model.keyboard

import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemeItem

data class CustomizeList(val list: List<ThemeItem>) : Item
