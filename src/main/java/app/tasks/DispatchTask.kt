package app.tasks

import android.content.res.Resources
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.foryou.ForyouFragment
import app.permission.ThemeManager
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.google.android.exoplayer2.ui.t_2
import com.google.firebase.messaging.FirebaseMessaging
import com.ikeyboard.theme.panda.R
import keyboard.preview.KeyboardPreview
import loader.Loader
import presenter.Presenter

/**
 * One Runnable serves many call sites; kind picks the branch and target must be the matching type
 * for it, or the cast throws ClassCastException. Any kind not listed falls to the ForyouFragment
 * branch.
 */
class DispatchTask(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as SetupKeyboardActivity
                activity.setPage(1)
            }
            1 -> {
                val listener = target as com.facebook.internal.e.a_2
                listener.a()
            }
            2 -> (target as Loader).load()
            3 -> {
                val view = target as t_2
                view.l.start()
                view.g(view.u, 2000L)
            }
            4 -> {
                val presenter = target as Presenter
                presenter.refresh(false)
            }
            5 -> {
                val firebaseMessaging = target as FirebaseMessaging
                // i() runs only when g.b() returns true at the moment this runs.
                if (firebaseMessaging.g.b()) {
                    firebaseMessaging.i()
                }
            }
            6 -> {
                val task = target as com.google.firebase.messaging.c_2.a_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + task.a.getAction() + " App may get closed."
                )
                task.a()
            }
            7 -> {
                val preview = target as KeyboardPreview
                if (preview.refreshScheduled) {
                    val plugin = preview.keyboardPlugin
                    if (plugin != null) {
                        // Pick a random key among the codes 'a'..'z'
                        val code = preview.random.nextInt(26) + 97
                        val pressedKey = plugin.allKeys.firstOrNull { it.code == code }
                        if (pressedKey != null) {
                            preview.pressedKey = pressedKey
                            pressedKey.pressed = true
                            preview.keyboardView.invalidate()
                            preview.keyPopupView.text = pressedKey.label
                            preview.keyPopupView.visibility = View.VISIBLE
                            val pluginResources = preview.pluginResources
                            val isFlatLayout: Boolean
                            // flatLayout is a tri-state cache: -1 means unresolved, 1 means flat,
                            // and any other value means not flat. Only the first run pays for the
                            // resource lookup.
                            if (pluginResources.flatLayout != -1) {
                                isFlatLayout = pluginResources.flatLayout == 1
                            } else {
                                // Resolve the flag once and cache it; any failure leaves it at 0
                                try {
                                    var resources: Resources? = pluginResources.context.resources
                                    // When ThemeManager finds the key, resources is set to null,
                                    // so the !! below throws and the catch stores 0, making the
                                    // layout non-flat.
                                    if (ThemeManager.find(pluginResources.key) != null) {
                                        resources = null
                                    }
                                    val identifier = resources!!.getIdentifier(
                                        pluginResources.context.packageName + ":integer/isFlatLayout",
                                        null,
                                        null
                                    )
                                    // getIdentifier returns 0 when the integer resource does not
                                    // exist, so a missing flag is cached as 0 as well.
                                    if (identifier != 0) {
                                        pluginResources.flatLayout = resources.getInteger(identifier)
                                    } else {
                                        pluginResources.flatLayout = 0
                                    }
                                } catch (e: Exception) {
                                    pluginResources.flatLayout = 0
                                }
                                isFlatLayout = pluginResources.flatLayout == 1
                            }
                            val params = preview.keyPopupView.layoutParams as ViewGroup.MarginLayoutParams
                            params.width = pressedKey.width
                            params.height = pressedKey.height
                            // Centers the popup over the key. Width was just set to the key width,
                            // so the offset is zero and leftMargin equals left; for example, a 120
                            // px popup over a 100 px key at left 40 would sit at 30.
                            params.leftMargin =
                                (pressedKey.left - (params.width - pressedKey.width) * 0.5f).toInt()
                            params.topMargin = pressedKey.top
                            preview.keyPopupView.layoutParams = params
                            preview.keyPopupView.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                preview.context.resources
                                    .getDimensionPixelSize(
                                        if (isFlatLayout) {
                                            R.dimen.theme_preview_popup_key_text_size_flat
                                        } else {
                                            R.dimen.theme_preview_popup_key_text_size_normal
                                        }
                                    )
                                    .toFloat()
                            )
                        }
                    }
                    // The loop keeps running every 300 ms while refreshScheduled holds, even when
                    // there is no plugin or no key matched. Once the flag clears, the next tick
                    // dismisses the preview instead of posting again.
                    preview.handler.postDelayed(
                        preview.showTask,
                        300L
                    )
                } else {
                    preview.dismiss()
                }
            }
            else -> {
                val fragment = target as ForyouFragment
                fragment.reload()
            }
        }
    }
}
