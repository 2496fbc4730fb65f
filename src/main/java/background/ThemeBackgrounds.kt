package background

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.keyboard.resources.LocalThemeInfo
import app.permission.Theme2
import com.ikeyboard.theme.panda.R

// Backgrounds of the try-out screen: a picture and whether it is the theme's own (shown cropped)
// or the app's art (stretched).

/** The app's default background art. */
fun defaultBackground(activity: Activity): Pair<Drawable?, Boolean> =
    Pair(ContextCompat.getDrawable(activity, R.drawable.keyboard_background), false)

/** The built-in theme's keyboard background (this app's own package). */
fun appThemeBackground(activity: Activity): Pair<Drawable?, Boolean> =
    Pair(ContextCompat.getDrawable(activity, R.drawable.keyboard_background), true)

/** A theme made in the theme maker: its keyboard background, null without one. */
fun customThemeBackground(theme: Theme2?): Pair<Boolean, Drawable?> =
    Pair(theme != null, theme?.getPreviewDrawable("keyboard_background"))

/** The built-in theme: its keyboard background, null without one. */
fun localThemeBackground(theme: LocalThemeInfo?): Pair<Boolean, Drawable?> =
    Pair(theme != null, theme?.getPreviewDrawable("keyboard_background"))

/**
 * Takes pairs in (picture, cropped) order, as the first two helpers return; the theme helpers
 * return (found, picture) instead.
 */
fun applyBackground(view: ImageView, background: Pair<Drawable?, Boolean>) {
    // True crops to fill the view and keeps proportions; false stretches the picture to the view's
    // bounds.
    view.scaleType = if (background.second) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_XY
    // A null picture clears the view.
    view.setImageDrawable(background.first)
}
