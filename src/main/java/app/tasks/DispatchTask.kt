/*
 * Runs one of three UI actions, chosen by an integer kind, against a target object passed in
 * untyped at construction. Kind 0 moves the setup activity to a page, and any kind other than 0 or
 * 7 asks the fragment to load its themes. Kind 7 drives the keyboard preview animation: each tick
 * lights a random letter key, places and sizes the popup over it, and posts the preview's start
 * task again after 300 ms. That branch reads and writes state held by the preview: its pressed
 * key, popup view, handler and cached flat-layout flag.
 */
package app.tasks

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.foryou.ForyouFragment
import app.permission.ThemeManager
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.panda.R
import keyboard.preview.KeyboardPreview

/**
 * Each kind casts target to one fixed type, so pairing a kind with the wrong target throws
 * ClassCastException when run is called.
 */
class DispatchTask(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as SetupKeyboardActivity
                activity.setPage(1)
            }
            // Kinds 1-6 were the Facebook SDK's, ExoPlayer UI's, Firebase Messaging's and unknown
            // loader/presenter tasks folded into this class; those libraries post their own.
            7 -> {
                val preview = target as KeyboardPreview
                if (preview.started) {
                    // Releases the key lit by the previous tick
                    preview.dismissKeyPopup()
                    val plugin = preview.keyboard
                    if (plugin != null) {
                        // Pick a random key among the codes 'a'..'z'
                        val code = preview.random.nextInt(26) + 97
                        val pressedKey = plugin.allKeys.firstOrNull { it.code == code }
                        if (pressedKey != null) {
                            // Keeping the key on the preview lets the next tick find the key it
                            // must release.
                            preview.pressedKey = pressedKey
                            pressedKey.pressed = true
                            // Redraws the keyboard so the key appears in its pressed state.
                            preview.keyboardView.invalidate()
                            preview.keyPopup.text = pressedKey.label
                            preview.keyPopup.visibility = View.VISIBLE
                            val themeResources = preview.themeResources
                            val isFlatLayout: Boolean
                            // A value of -1 means the flag has not been resolved yet, and any
                            // other value is the cached result.
                            if (themeResources.flatLayout != -1) {
                                // Only a cached 1 counts as flat, so a resource value such as 2
                                // selects the normal text size.
                                isFlatLayout = themeResources.flatLayout == 1
                            } else {
                                // Resolve the flag once and cache it; any failure leaves it at 0
                                try {
                                    var resources: Resources? = themeResources.context.resources
                                    if (ThemeManager.find(themeResources.key) != null) {
                                        resources = null
                                    }
                                    // A fully qualified name lets the type and package arguments
                                    // be null, and getIdentifier returns 0 when no such resource
                                    // exists.
                                    val identifier = resources!!.getIdentifier(
                                        themeResources.context.packageName + ":integer/isFlatLayout",
                                        null,
                                        null
                                    )
                                    if (identifier != 0) {
                                        themeResources.flatLayout = resources.getInteger(identifier)
                                    } else {
                                        themeResources.flatLayout = 0
                                    }
                                } catch (e: Exception) {
                                    themeResources.flatLayout = 0
                                }
                                isFlatLayout = themeResources.flatLayout == 1
                            }
                            // This cast requires the popup's parent to give it margin-based layout
                            // params.
                            val params = preview.keyPopup.layoutParams as ViewGroup.MarginLayoutParams
                            params.width = pressedKey.width
                            params.height = pressedKey.height
                            // Width was set to the key's width just above, so the offset term is
                            // zero and the margin equals the key's left edge: a key at left 120
                            // gives a margin of 120.
                            params.leftMargin =
                                (pressedKey.left - (params.width - pressedKey.width) * 0.5f).toInt()
                            params.topMargin = pressedKey.top
                            preview.keyPopup.layoutParams = params
                            // getDimensionPixelSize already returns pixels, so the unit is PX to
                            // keep the size from being scaled a second time.
                            preview.keyPopup.setTextSize(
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
                    // The loop keeps running every 300 ms while started holds, even when
                    // there is no plugin or no key matched. Once the flag clears, the next tick
                    // dismisses the preview instead of posting again.
                    preview.handler.postDelayed(
                        preview.startTask,
                        300L
                    )
                } else {
                    preview.dismissKeyPopup()
                }
            }
            else -> {
                // The else branch takes every kind except 0 and 7, including negative values.
                val fragment = target as ForyouFragment
                fragment.loadThemes()
            }
        }
    }
}
