/*
 * Loads the current theme image into the try-out screen's background, derives a colour from it off
 * the main thread, and applies that colour to the status bar and action bar.
 */
package app.listener

import app.theme.listing.VibrantColorCoroutine
import com.ikeyboard.theme.panda.R
import com.bralerix.sound.ui.KeyboardSoundTryActivity
import image.ThemeImageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statusbar.applyStatusBarColor

suspend fun KeyboardSoundTryActivity.parsePackThemeActionBar() {
    val pair = ThemeImageHelper.loadDrawable(this)
    ThemeImageHelper.applyDrawable(binding.bgIV, pair)
    // Dispatchers.Default keeps the colour computation off the UI thread; the colour resource is
    // passed along with the drawable.
    val color = withContext(Dispatchers.Default) {
        VibrantColorCoroutine(this@parsePackThemeActionBar, R.color.tryout_action_bar_color, pair.first)
    }
    applyStatusBarColor(this, color)
    binding.actionBar.setBackgroundColor(color)
}
