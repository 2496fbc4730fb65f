package quadafen

import el.j0_2
import kotlinx.coroutines.withContext

internal suspend fun BackgroundViewModel.fetchBackground() {
    // loadBackgrounds runs off the caller's context; only the result is posted to layoutItemsData.
    layoutItemsData.value =
        withContext(j0_2.a) { loadBackgrounds() }
}
