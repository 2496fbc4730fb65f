package api

import service.ThemeService

/**
 * The services of api.ApiClient by name.
 */
object KeyboardToolsApiHelper {
    /**
     * This is read again on every access, and the cast throws if the client's api is another type.
     */
    val themeService: ThemeService
        get() = ApiClient.getInstance().api.value as ThemeService
}
