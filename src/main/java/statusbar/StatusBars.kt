package statusbar

import android.app.Activity

/** Colours the activity's status bar. */
fun applyStatusBarColor(activity: Activity, color: Int) {
    // color is a packed ARGB int, as Color.parseColor returns.
    activity.window.statusBarColor = color
}
