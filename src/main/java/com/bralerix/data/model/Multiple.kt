package com.bralerix.data.model

/**
 * A row of the try-out chat list; the view type picks its row layout.
 */
interface Multiple {
    /**
     * Returned as the row's view type, so it decides which layout the list uses.
     */
    val viewType: Int
}
