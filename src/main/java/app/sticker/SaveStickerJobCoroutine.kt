/*
 * Runs the view model's sticker save on the IO dispatcher and returns its success flag.
 */
package app.sticker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveStickerJobCoroutine(private val viewModel: Sticker2ContentViewModel) {

    suspend fun run(): Boolean = withContext(Dispatchers.IO) { viewModel.saveSticker() }

}
