/*
 * Handles a tap on the gallery item: it selects source 1 with no permission check, then clears the
 * last background URL and logs the tap.
 */
package quadafen

import android.app.Application
import android.view.View
import com.bralerix.event.app.AppEventLogger
import tortaren.CustomThemeEvents

class GalleryClickListener(private val fragment: BackgroundListAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment.backgroundFragment) {
            selectSource(1)
        }
        val application = view.context.applicationContext as Application
        CustomThemeEvents.lastBackgroundUrl = null
        AppEventLogger.logEvent(
            "customized",
            "gallery",
            "item",
            null
        )
    }
}
