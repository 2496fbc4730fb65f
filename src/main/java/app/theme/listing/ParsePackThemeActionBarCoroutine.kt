/*
 * Picks a background for the tryout keyboard screen from the theme named by themePackageName and
 * shows it in bgIV. It then tints the status bar and toolbar with a color taken from that
 * background. ParsePackThemeActionBarCoroutine wraps the suspend function as a block that takes a
 * scope and a continuation. The background lookup runs on the calling context; only the palette
 * work in VibrantColorCoroutine moves to Dispatchers.Default.
 */
package app.theme.listing

import android.graphics.drawable.Drawable
import android.text.TextUtils
import background.appThemeBackground
import background.applyBackground
import background.customThemeBackground
import background.defaultBackground
import background.localThemeBackground
import com.ikeyboard.theme.panda.R
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import statusbar.applyStatusBarColor
import app.permission.ThemeManager

/** The coroutine block TryoutKeyboardActivity launches in its lifecycle scope. */
class ParsePackThemeActionBarCoroutine(
    private val activity: TryoutKeyboardActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Starts the suspend function directly on completion with no dispatch. It returns the result
     * or COROUTINE_SUSPENDED, and completion is resumed later; scope is not used.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { activity.parsePackThemeActionBarCoroutine() }.startCoroutineUninterceptedOrReturn(completion)
}

internal suspend fun TryoutKeyboardActivity.parsePackThemeActionBarCoroutine() {
    val themeBackground: Pair<Drawable?, Boolean> =
        when (val packageName = themePackageName) {
            // A missing or empty theme name falls back to the default background.
            null ->
                defaultBackground(
                    this@parsePackThemeActionBarCoroutine,
                )
            "" ->
                defaultBackground(
                    this@parsePackThemeActionBarCoroutine,
                )
            else -> if (!TextUtils.equals(packageName, getPackageName())) {
                // A theme from another package is tried as a custom, local, pack and then apk
                // theme. The first that yields a drawable wins, and the app theme background is
                // used if none does.
                val themeManager = ThemeManager.Holder.INSTANCE
                var result = customThemeBackground(themeManager.findCustomTheme(packageName))
                // The custom and local helpers return the flag first and the drawable second; the
                // Pair built below swaps this order.
                var flag = result.first
                var d = result.second
                if (d == null) {
                    result = localThemeBackground(themeManager.findLocalTheme(packageName))
                    flag = result.first
                    d = result.second
                }
                if (d == null) {
                    themeManager.findPackTheme(packageName)?.let {
                        d = it.getBackgroundDrawable()
                        // For pack and apk themes, the flag is only whether a drawable was found.
                        flag = d != null
                    }
                }
                if (d == null) {
                    themeManager.findApkTheme(packageName)?.let {
                        d = it.getBackgroundDrawable()
                        flag = d != null
                    }
                }
                if (d != null) {
                    Pair(d, flag)
                } else {
                    appThemeBackground(
                        this@parsePackThemeActionBarCoroutine,
                    )
                }
            } else {
                // The app's own package uses the app theme background.
                appThemeBackground(this@parsePackThemeActionBarCoroutine)
            }
        }
    val appCompatImageView = getBinding().bgIV
    applyBackground(appCompatImageView, themeBackground)
    // A null drawable makes VibrantColorCoroutine return the plain tryout_action_bar_color.
    val drawable: Drawable? = themeBackground.first
    val color =
        withContext(Dispatchers.Default) {
            VibrantColorCoroutine(
                this@parsePackThemeActionBarCoroutine,
                color = R.color.tryout_action_bar_color,
                drawable = drawable,
            )
        }
    applyStatusBarColor(this@parsePackThemeActionBarCoroutine, color)
    getBinding().toolBar.setBackgroundColor(color)
}
