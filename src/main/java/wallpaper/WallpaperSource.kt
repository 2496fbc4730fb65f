package wallpaper

import com.bralerix.data.model.wallpaper.WallpaperData
import com.bralerix.data.model.wallpaper.api.ApiWallpaperData
import com.bralerix.data.model.wallpaper.api.TransformationsKt
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The wallpaper service: one page of a wallpaper list from its offset, or null when it can't be had.
 * The setting panda.server.url, when set, takes the place of the service's address.
 */
object WallpaperSource {
    private const val BASE_URL = "https://api.theme-service.example/v2/"
    private val client = OkHttpClient()
    private val gson = Gson()

    suspend fun load(page: String, offset: Int): WallpaperData? = withContext(Dispatchers.IO) {
        val base = System.getProperty("panda.server.url") ?: BASE_URL
        val request = Request.Builder().url("${base}wallpapers/pages/$page?offset=$offset").build()
        try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@withContext null
                val data = gson.fromJson(response.body!!.string(), ApiWallpaperData::class.java)
                TransformationsKt.toWallpaperData(data)
            }
        } catch (e: Exception) {
            null
        }
    }
}
