package com.bralerix.data.model.keyboard

import com.bralerix.data.model.Multiple

/**
 * model for title item in try out keyboard list
 */
data class TryoutKeyboardTitle(override val viewType: Int, val time: String) : Multiple
