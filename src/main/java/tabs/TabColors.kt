package tabs

import android.graphics.Color

/**
 * Text colours of the store tabs: first the selected tab's, then the others'.
 */
object TabColors {
    @JvmStatic
    fun defaultPair(): Pair<Int, Int> = Pair(Color.parseColor("#FF212121"), Color.parseColor("#FF9E9E9E"))
}
