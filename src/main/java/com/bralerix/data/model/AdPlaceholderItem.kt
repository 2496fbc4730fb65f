package com.bralerix.data.model

/**
 * An ad slot whose native ad is not loaded yet.
 */
object AdPlaceholderItem : Item
