package themedetail

import app.theme.detail.ThemeDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.ApiClient
import retrofit2.awaitResponse
import kotlin.coroutines.Continuation

/**
 * The detail screen's theme load, run in the view model's scope: asks the theme service for the
 * theme by key, then fills the view model (key, package, theme) and sets its button state, or
 * marks the load failed (loadingState) when no theme comes back.
 */
class ThemeDetailLoader(
    private val viewModel: ThemeDetailViewModel,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Returns Unit at once and the load finishes later in scope, so the return value says nothing
     * about the outcome.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        scope.launch {
            // Any thrown error, such as having no network, becomes null here.
            val response = runCatching { ApiClient.Holder.INSTANCE.getService().getThemeDetail(key).awaitResponse() }.getOrNull()
            // Offline, an error answer or no theme: the screen's observer shows the network error.
            val theme = response?.body()?.data ?: run {
                viewModel.loadingState.value = true
                return@launch
            }
            // Falls back to the requested key, and to an empty package name, when the theme lacks
            // them.
            viewModel.themeKey = theme.key ?: key
            viewModel.packageName = theme.pkg_name ?: ""
            viewModel.themeLiveData.value = theme
            viewModel.updateButtonState()
        }
        return Unit
    }
}
