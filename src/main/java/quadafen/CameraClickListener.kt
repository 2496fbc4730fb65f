/*
 * Handles a tap on the camera item of the background list. It clears the last background URL and
 * logs the tap. It then either opens the camera source directly or asks for the camera permission
 * first, through a rationale dialog when the system says one should be shown.
 */
package quadafen

import android.Manifest
import android.app.Application
import android.view.View
import com.ikeyboard.theme.panda.R
import com.kika.modulesystem.R as ModuleR
import com.bralerix.event.app.AppEventLogger
import com.bralerix.ui.BaseActivity
import tortaren.CustomThemeEvents
import uihelpers.PermissionHelper

class CameraClickListener(private val fragment: BackgroundListAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment.backgroundFragment) {
            val requiredPermission = Manifest.permission.CAMERA
            val act = requireActivity()
            val application = view.context.applicationContext as Application
            CustomThemeEvents.lastBackgroundUrl = null
            AppEventLogger.logEvent(
                "customized",
                "camera",
                "item",
                null
            )
            // Permission is requested only when the helper reports that it is needed and not yet
            // granted; in every other case the camera source opens at once.
            if (PermissionHelper.needsPermission(
                    act,
                    requiredPermission
                ) && !PermissionHelper.hasPermission(act, requiredPermission)
            ) {
                if (shouldShowRequestPermissionRationale(requiredPermission)) {
                    // If the activity is not a BaseActivity, no dialog is shown and no permission
                    // is requested on this tap.
                    val baseActivity = act as? BaseActivity
                    if (baseActivity != null) {
                        val title = getString(
                            R.string.permission_rationale_camera_content,
                            getString(ModuleR.string.app_name)
                        )
                        baseActivity.showRationaleDialog(title) { _, _ ->
                            requestPermissions(arrayOf(requiredPermission), 2)
                        }
                    }
                } else {
                    requestPermissions(
                        arrayOf(requiredPermission),
                        2
                    )
                }
            } else {
                selectSource(0)
            }
        }
    }
}
