package tabs

import android.graphics.Color

/**
 * Text colours (and sizes) of the store and home tabs: first the selected tab's, then the others'.
 */
object TabColors {
    @JvmStatic
    fun defaultPair(): Pair<Int, Int> = Pair(Color.parseColor("#FF212121"), Color.parseColor("#FF9E9E9E"))

    /** Text sizes (sp) of the selected tab and the others. */
    @JvmField
    val defaultSizes: Pair<Float, Float> = Pair(14f, 12f)
}
