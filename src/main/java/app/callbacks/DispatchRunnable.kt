/*
 * Runs one of four unrelated actions on a stored target and argument, chosen by the type code
 * given at construction. Both values are cast inside run(), so a mismatched pair fails only when
 * the runnable executes.
 */
package app.callbacks

import android.app.job.JobParameters
import android.content.res.Resources
import android.view.View
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.detail.WallpaperSetAsFragment
import o5.q_2
import z3.h1_2
import z3.i0_2
import z3.o_2

class DispatchRunnable(
    private val target: Any,
    private val argument: Any,
    private val type: Int
) : Runnable {
    override fun run() {
        // Any code other than 0, 1 or 2 takes the fragment branch.
        when (type) {
            0 -> {
                Camera2CameraControl.b(target as Camera2CameraControl, argument as CallbackToFutureAdapter.Completer<*>)
            }
            1 -> {
                target as JobInfoSchedulerService
                argument as JobParameters
                // Passing false asks JobScheduler not to reschedule the job.
                target.jobFinished(argument, false)
            }
            2 -> {
                target as i0_2
                argument as h1_2
                try {
                    target.d(argument)
                } catch (e: o_2) {
                    q_2.b("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // Rethrown unchecked, so the error escapes run() on whichever thread executes
                    // it.
                    throw RuntimeException(e)
                }
            }
            else -> {
                target as WallpaperSetAsFragment
                argument as View
                // Skips the sheet change once the fragment is detached from its activity.
                if (target.isAdded) {
                    try {
                        // If the parent is null or has no sheet behavior, the exception is
                        // swallowed below.
                        val sheet = argument.parent as View
                        sheet.setBackgroundColor(0)
                        val behavior = BottomSheetBehavior.from(sheet)
                        behavior.k(Resources.getSystem().displayMetrics.heightPixels)
                    } catch (e: Exception) {
                        // Failures while adjusting the sheet are ignored.
                    }
                }
            }
        }
    }
}
