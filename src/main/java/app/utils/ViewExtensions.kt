package app.utils

import android.view.View

/** Kotlin form of AppUtils.hideView. */
fun View.hideView() {
    // GONE, not INVISIBLE, so the view also gives up its layout space.
    visibility = View.GONE
}
