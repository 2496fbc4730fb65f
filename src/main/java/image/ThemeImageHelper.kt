package image

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import app.permission.ThemeManager
import background.applyBackground
import background.defaultBackground

/** The applied theme's background picture for a screen's backdrop. */
object ThemeImageHelper {
    /** The applied theme's keyboard background (shown cropped), else the app's art (stretched). */
    @JvmStatic
    fun loadDrawable(activity: Activity): Pair<Drawable?, Boolean> {
        val theme = ThemeManager.INSTANCE.getCurrentTheme(activity)
        // The app's own theme, or none applied, shows the app's art.
        if (theme == null || TextUtils.equals(theme.packageName, activity.packageName)) {
            return defaultBackground(activity)
        }
        // A theme without a keyboard background preview also falls back to the app's art.
        val drawable = theme.getPreviewDrawable("keyboard_background") ?: return defaultBackground(activity)
        // The true flag tells applyBackground to crop this picture.
        return Pair(drawable, true)
    }

    @JvmStatic
    fun applyDrawable(view: ImageView, pair: Pair<Drawable?, Boolean>) = applyBackground(view, pair)
}
