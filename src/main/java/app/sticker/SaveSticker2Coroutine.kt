/*
 * Drives one sticker save. It sets the saving state with a random starting progress, logs the
 * download event and unlocks the group, then waits for the save to run on the IO dispatcher.
 * Success stores the last displayed item and posts a result Intent carrying the group name. Either
 * way, progress ends at 100 and the state returns to idle.
 */
package app.sticker

import android.content.Intent
import app.bootstrap.AppContextProvider
import com.bralerix.event.app.AppEventLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import store.StickerManager
import kotlinx.coroutines.delay
import app.util.PreferenceHelper

class SaveSticker2Coroutine(private val scope: CoroutineScope, private val viewModel: Sticker2ContentViewModel) {

    suspend fun run() {
        viewModel.state = viewModel.savingState
        viewModel.progressEntity.value = randomProgress()
        viewModel.updateState()
        doBehaviors()
        val asyncSaveSticker = scope.async {
            SaveStickerJobCoroutine(viewModel).run()
        }
        val suc = asyncSaveSticker.await()
        if (suc) {
            PreferenceHelper.setLastDisplayable("sticker2_last_display_item")
            viewModel.resultEntity.value = Intent().apply { putExtra("group", viewModel.groupName) }
        }
        // Runs after success or failure alike.
        delay(500L)
        viewModel.progressEntity.value = 100
        viewModel.state = viewModel.idleState
        viewModel.updateState()
    }

    private fun doBehaviors() {
        AppContextProvider.getInstance().getContext()
        AppEventLogger.reportEvent("sticker", "download", "event", null)
        StickerManager.getInstance().giftUnlock(viewModel.groupName)
    }

    private fun randomProgress() = (0..100).random()

}
