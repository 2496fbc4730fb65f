/*
 * Simulates a resource download for the view model. It marks the resource added, registers it with
 * the manager and applies its style if that differs from the current one. It then steps fake
 * progress over about 1.8 seconds before moving to the apply step. Progress reaches the view model
 * through stepData, and state changes reach it through updateState.
 */
package app.zallerio

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.bootstrap.AppContextProvider
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.modularization.ZalleRio
import app.observer.ZalleRioManager
import kotlinx.coroutines.delay

class DownloadZalleRioCoroutine(private val viewModel: ZalleRioViewModel) {

    suspend fun run() {
        viewModel.step = viewModel.downloadingStep
        viewModel.updateState()
        viewModel.resource?.apply {
            isAdded = true
        }.apply {
            ZalleRioManager.getInstance().addAddedFont(this)
        }
        doUpdate(viewModel.resource)
        var currentProgress = 0
        for (i in 0 until 3) {
            delay(600L)
            // Each step adds 0 to 33, so after three steps the value is at most 99 (e.g. 0, 20,
            // 45, 70) before 100 is set.
            currentProgress = (currentProgress..currentProgress + 33).random()
            viewModel.stepData.value = currentProgress
        }
        viewModel.stepData.value = 100
        viewModel.step = viewModel.applyStep
        viewModel.updateState()
    }

    // Switches to the resource's style if it differs from the current one and asks the keyboard to refresh.
    private fun doUpdate(resource: ZalleRioResouce?) {
        val context = AppContextProvider.getInstance().getContext()
        if (resource != null) {
            val zalleRioStyle = ZalleRio.getInstance().getZalleRioStyle()
            if (!resource.getPreview().equals(zalleRioStyle)) {
                ZalleRio.getInstance().writeZalleRioStyle(context, resource.getPreview(), resource)
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action_refresh_keyboard"))
            }
        }
    }

}
