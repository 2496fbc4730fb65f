/*
 * Returns a representative color of drawable for tinting. It falls back to the given color
 * resource, resolved to an int, when there is no drawable or no swatch, or when reading the
 * drawable fails.
 */
package app.theme.listing

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette

internal fun VibrantColorCoroutine(
    context: Context,
    color: Int,
    drawable: Drawable?,
): Int {
    val background = ContextCompat.getColor(context, color)
    return runCatching {
        val preview = drawable?.toBitmap() ?: return background
        runCatching {
            // Swatches are tried in this order: vibrant, light muted, muted, then light vibrant.
            val swatches = Palette.from(preview).generate()
            swatches.vibrantSwatch
                ?: swatches.lightMutedSwatch
                ?: swatches.mutedSwatch
                ?: swatches.lightVibrantSwatch
        }.getOrElse {
            it.printStackTrace()
            null
        }?.rgb ?: return background
    }.getOrElse {
        it.printStackTrace()
        return background
    }
}
