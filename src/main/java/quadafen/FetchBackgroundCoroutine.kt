/*
 * Loads the background list off the main thread and publishes it to layoutItemsData;
 * FetchBackgroundCoroutine wraps this as a block that a scope can launch.
 */
package quadafen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TortaRenViewModel.fetchBackground() {
    layoutItemsData.value =
        withContext(Dispatchers.IO) { loadBackgrounds() }
}

/** The view model's launch block for fetchBackground. */
class FetchBackgroundCoroutine(private val viewModel: TortaRenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchBackground()
}
