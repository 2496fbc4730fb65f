/*
 * Wraps a single package name string as one Item entry.
 */
package com.bralerix.data.model.keyboard

import com.bralerix.data.model.Item

data class PreviewItem(val packageName: String) : Item
