package sound

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The sounds the user bought (names), read from the local list.
 */
@Suppress("UNCHECKED_CAST")
suspend fun readBoughtSounds(): List<String> =
    withContext(Dispatchers.IO, BoughtSoundsLoader(null) as suspend CoroutineScope.() -> List<String>)
