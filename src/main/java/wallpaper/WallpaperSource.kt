package wallpaper

import com.bralerix.data.model.wallpaper.WallpaperData
import com.bralerix.data.model.wallpaper.api.ApiWallpaperData
import com.bralerix.data.model.wallpaper.api.TransformationsKt
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.HttpClientProvider
import okhttp3.Request

/**
 * The wallpaper service: one page of a wallpaper list from its offset, or null when it can't be had.
 * Its requests go through the app's shared client, so the setting panda.server.url points them at another server.
 */
object WallpaperSource {
    private const val BASE_URL = "https://api.theme-service.example/v2/"
    private val gson = Gson()

    /**
     * Runs on the IO dispatcher, so the blocking execute stays off the caller's thread.
     */
    suspend fun load(page: String, offset: Int): WallpaperData? = withContext(Dispatchers.IO) {
        // page goes into the path as given, without escaping.
        val request = Request.Builder().url("${BASE_URL}wallpapers/pages/$page?offset=$offset").build()
        try {
            // use closes the response on every path, including the early null return.
            HttpClientProvider.get().newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@withContext null
                val data = gson.fromJson(response.body!!.string(), ApiWallpaperData::class.java)
                TransformationsKt.toWallpaperData(data)
            }
        } catch (e: Exception) {
            // Also catches the null body from !! and malformed JSON, so every failure gives null.
            null
        }
    }
}
