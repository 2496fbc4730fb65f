/*
 * Simulates an emoticon download by marking the model as downloading, logging an event, raising
 * progress in three delayed random steps, then forcing 100 and marking it completed.
 */
package emoticon

import com.bralerix.event.app.AppEventLogger
import kotlinx.coroutines.delay
import app.bootstrap.AppContextProvider

internal suspend fun EmoticonContentViewModel.downloadEmoticon() {
    currentStatus = downloadingStatus
    updateState()
    AppContextProvider.getInstance().getContext()
    AppEventLogger.logEvent(
        "textface",
        "download",
        "event",
        null
    )

    var i = 0
    for (j in 0..2) {
        // Simulate long request
        delay(600L)
        // Each step picks a value from i to i+33 inclusive, so after three steps progress is at
        // most 99 before it is set to 100.
        i = (i..i + 33).random()
        progressLiveData.value = (i)
    }
    progressLiveData.value = 100
    currentStatus = completedStatus
    updateState()
}
